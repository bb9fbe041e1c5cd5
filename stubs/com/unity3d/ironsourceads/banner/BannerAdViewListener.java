// Stand-in for ironSource/LevelPlay's interface BannerAdViewListener (ad-markup API), which no registry
// here serves: display and click events of a BannerAdView (main thread).
package com.unity3d.ironsourceads.banner;

public interface BannerAdViewListener {
    void onBannerAdShown(BannerAdView bannerAdView);

    void onBannerAdClicked(BannerAdView bannerAdView);
}
