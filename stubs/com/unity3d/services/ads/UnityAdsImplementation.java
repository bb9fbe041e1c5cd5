// Stand-in for the Unity Ads SDK's class com.unity3d.services.ads.UnityAdsImplementation, which no
// registry serves: only the members that this project's code calls. It does no work of the
// network's.
package com.unity3d.services.ads;

import com.unity3d.ads.IUnityAdsInitializationListener;

public class UnityAdsImplementation {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void b(com.unity3d.ads.core.domain.InternalLoadListener listener) {
    }

    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void d(IUnityAdsInitializationListener listener) {
    }
}
