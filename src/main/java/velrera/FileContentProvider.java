/*
 * File provider built on the androidx FileProvider whose managed .NET peer runs on the Mono
 * Android runtime. It declares no native methods, so every provider call goes to FileProvider; the
 * static block still registers the class, and each constructor creates the managed peer.
 */
package velrera;

public class FileContentProvider
        extends androidx.core.content.FileProvider
        implements
        mono.android.IGCUserPeer {
    /**
     * Stays null until a reference is added; held objects remain reachable until cleared.
     */
    private java.util.ArrayList refList;

    @Override
    public void monodroidAddReference(java.lang.Object obj) {
        if (refList == null)
            refList = new java.util.ArrayList();
        refList.add(obj);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null)
            refList.clear();
    }

    public static final String __md_methods;

    static {
        // Empty because no methods are overridden here.
        __md_methods = "";
        mono.android.Runtime.register("Podcasts.Droid.Infra.FileContentProvider, Podcasts.Droid", FileContentProvider.class, __md_methods);
    }

    public FileContentProvider() {
        super();
        if (getClass() == FileContentProvider.class) {
            // Activation is limited to this exact class so a subclass can activate its own peer.
            mono.android.TypeManager.Activate(
                    "Podcasts.Droid.Infra.FileContentProvider, Podcasts.Droid", "", this, new java.lang.Object[] {});
        }
    }

    public FileContentProvider(int resourceId) {
        super(resourceId);
        if (getClass() == FileContentProvider.class) {
            // The managed parameter type list names a single Int32, so the managed constructor
            // taking an int is chosen and receives resourceId.
            mono.android.TypeManager.Activate(
                    "Podcasts.Droid.Infra.FileContentProvider, Podcasts.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[]{ resourceId });
        }
    }
}
