// Stand-in for Unity Ads' interface com.unity3d.ads.IUnityAdsInitializationListener, which no
// registry here serves: hears the SDK's initialization.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
