/*
 * Java-side peer of a managed media-browser service: the static block registers the managed type
 * with the Mono runtime, the constructor activates its managed counterpart, and a reference list
 * holds Java objects the peer keeps reachable.
 */
package rensabex;

public abstract class AudioServiceBase
	extends android.service.media.MediaBrowserService
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Podcasts.Services.AudioServiceBase, Podcasts.Droid", AudioServiceBase.class, __md_methods);
	}


	public AudioServiceBase ()
	{
		super ();
		// Activation runs only when this exact class is instantiated; subclass instances skip it
		// here.
		if (getClass () == AudioServiceBase.class)
			mono.android.TypeManager.Activate ("Podcasts.Services.AudioServiceBase, Podcasts.Droid", "", this, new java.lang.Object[] {  });
	}


	public void monodroidAddReference (java.lang.Object obj)
	{
		// Created lazily on the first add, so clearing before any add does nothing.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}


	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}

	private java.util.ArrayList refList;
}
