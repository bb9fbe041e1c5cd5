// Stand-in for the Unity Ads SDK's class com.unity3d.services.core.properties.SdkProperties, which
// no registry serves: only the members that this project's code calls. It does no work of the
// network's.
package com.unity3d.services.core.properties;

import com.unity3d.ads.IUnityAdsInitializationListener;

public class SdkProperties {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void e(IUnityAdsInitializationListener listener) {
    }

    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void b(IUnityAdsInitializationListener listener, String message) {
    }
}
