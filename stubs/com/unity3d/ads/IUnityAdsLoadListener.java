// Stand-in for Unity Ads' interface com.unity3d.ads.IUnityAdsLoadListener, which no registry here
// serves: hears one full-screen load.
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
