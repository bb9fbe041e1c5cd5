// Stand-in for ironSource/LevelPlay's interface InterstitialAdLoaderListener (ad-markup API), which no
// registry here serves: the result of InterstitialAdLoader.loadAd (main thread).
package com.unity3d.ironsourceads.interstitial;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface InterstitialAdLoaderListener {
    void onInterstitialAdLoaded(InterstitialAd interstitialAd);

    void onInterstitialAdLoadFailed(IronSourceError error);
}
