/*
 * Java-side receiver for a managed .NET type running on the Mono Android runtime. onReceive does
 * no work in Java: it hands the context and intent to the native n_onReceive, which the runtime
 * binds to the managed handler listed in __md_methods when the static block registers the class.
 * The constructor creates the managed peer, and the reference methods keep Java objects reachable
 * from this one.
 */
package com.milatra.podcasts.BroadcastReceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class DisplayToastBroadcastReceiver
        extends BroadcastReceiver
        implements
        IGCUserPeer {
    /**
     * @see android.content.BroadcastReceiver#onReceive
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        n_onReceive(context, intent);
    }

    private native void n_onReceive(
            Context context,
            Intent intent
    );

    /**
     * Created lazily on the first added reference; holding objects here keeps them strongly
     * reachable until monodroidClearReferences empties the list.
     */
    private ArrayList refList;

    @Override
    public void monodroidAddReference(Object obj) {
        if (refList == null)
            refList = new ArrayList();
        refList.add(obj);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null)
            refList.clear();
    }

    public static final String __md_methods;

    static {
        // One entry per native method, as name, JNI signature and managed handler name, each
        // ending in a newline; the static block runs before any instance exists, so the binding is
        // ready before onReceive can be called.
        __md_methods
                = "n_onReceive:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler\n" +
                "";
        mono.android.Runtime.register("Podcasts.Droid.Infra.DisplayToastBroadcastReceiver, Podcasts.Droid", DisplayToastBroadcastReceiver.class, __md_methods);
    }

    public DisplayToastBroadcastReceiver() {
        super();
        // Only the exact class activates its managed peer with no arguments; a subclass
        // constructor is left to activate its own peer.
        if (getClass() == DisplayToastBroadcastReceiver.class) {
            TypeManager.Activate(
                    "Podcasts.Droid.Infra.DisplayToastBroadcastReceiver, Podcasts.Droid", "", this, new Object[] {});
        }
    }
}
