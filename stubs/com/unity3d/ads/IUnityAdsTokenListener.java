// Stand-in for Unity Ads' interface com.unity3d.ads.IUnityAdsTokenListener, which no registry here
// serves: hears the bidding token.
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}
