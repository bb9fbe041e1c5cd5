// Stand-in for ironSource/LevelPlay's interface BannerAdLoaderListener (ad-markup API), which no
// registry here serves: the result of BannerAdLoader.loadAd (main thread).
package com.unity3d.ironsourceads.banner;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface BannerAdLoaderListener {
    void onBannerAdLoaded(BannerAdView bannerAdView);

    void onBannerAdLoadFailed(IronSourceError error);
}
