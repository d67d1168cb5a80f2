package mono.android;

import android.util.Log;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Xamarin.Android runtime's registration: binds each native method that a peer
 * lists to a JNI trampoline (runtime.c beside this file) that calls {@link #call}, which logs the
 * call with its managed type and handler. There is no managed code behind it to run.
 */
public final class Runtime {
    static final String TAG = "monodroid";
    // "class.method" of each bound native method, to the managed handler that the peer names.
    private static final Map<String, String> handlers = new ConcurrentHashMap<>();

    static {
        System.loadLibrary("monostub");
    }

    public static void register(String managedType, Class<?> type, String methods) {
        Log.i(TAG, "register " + managedType + " for " + type.getName());
        for (String line : methods.split("\n")) {
            if (line.isEmpty())
                continue;
            // "java name:JNI signature:handler name"
            String[] parts = line.split(":");
            handlers.put(type.getName() + "." + parts[0], parts[2]);
            bind(type, parts[0], parts[1]);
        }
    }

    private static native void bind(Class<?> type, String name, String signature);

    static boolean call(Object peer, Object[] args) {
        // [0] is getStackTrace, [1] this method, [2] the peer's native method that was called.
        StackTraceElement method = Thread.currentThread().getStackTrace()[2];
        String handler = handlers.get(method.getClassName() + "." + method.getMethodName());
        Log.i(TAG, TypeManager.managedTypeOf(peer) + " " + handler + " " + Arrays.toString(args));
        return false;
    }

    private Runtime() {}
}
