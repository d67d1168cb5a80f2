/*
 * Broadcast receiver whose behaviour lives in a managed .NET type on the Mono Android runtime.
 * onReceive passes the context and intent to the native n_onReceive, bound to its managed handler
 * when the static block registers the class. The constructor creates the managed peer, and the
 * reference methods keep objects reachable from this receiver until cleared.
 */
package velrera;

public class BecomingNoisyReceiver
        extends android.content.BroadcastReceiver
        implements
        mono.android.IGCUserPeer {
    /**
     * @see android.content.BroadcastReceiver#onReceive
     */
    @Override
    public void onReceive(android.content.Context context, android.content.Intent intent) {
        n_onReceive(context, intent);
    }

    private native void n_onReceive(
            android.content.Context context,
            android.content.Intent intent
    );

    /**
     * Null until the first monodroidAddReference call; objects added stay strongly reachable until
     * monodroidClearReferences runs.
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
        // A single newline-terminated entry giving the native method name, its JNI signature and
        // the managed handler name used to bind it.
        __md_methods
                = "n_onReceive:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler\n" +
                "";
        mono.android.Runtime.register("Podcasts.Droid.Infra.BecomingNoisyReceiver, Podcasts.Droid", BecomingNoisyReceiver.class, __md_methods);
    }

    public BecomingNoisyReceiver() {
        super();
        // Restricting activation to the exact class stops a subclass from getting this type's
        // managed peer instead of its own.
        if (getClass() == BecomingNoisyReceiver.class) {
            mono.android.TypeManager.Activate(
                    "Podcasts.Droid.Infra.BecomingNoisyReceiver, Podcasts.Droid", "", this, new java.lang.Object[] {});
        }
    }
}
