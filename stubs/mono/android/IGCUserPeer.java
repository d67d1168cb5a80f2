package mono.android;

/**
 * Stand-in for the Xamarin.Android runtime's peer interface: the references a Java peer keeps
 * alive for its managed object.
 */
public interface IGCUserPeer {
    void monodroidAddReference(Object obj);

    void monodroidClearReferences();
}
