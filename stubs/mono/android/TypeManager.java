package mono.android;

import android.util.Log;

import java.util.Arrays;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the Xamarin.Android runtime's type manager: activating a peer binds the Java
 * instance to its managed type, which is remembered and logged; no managed object is created.
 */
public final class TypeManager {
    private static final Map<Object, String> managedTypes = new WeakHashMap<>();

    public static synchronized void Activate(String typeName, String signature, Object instance, Object[] args) {
        managedTypes.put(instance, typeName);
        Log.i(Runtime.TAG, "Activate " + typeName + " (" + signature + ") " + Arrays.toString(args));
    }

    static synchronized String managedTypeOf(Object instance) {
        return managedTypes.get(instance);
    }

    private TypeManager() {}
}
