// Stand-in for AppLovin MAX's class com.applovin.mediation.nativeAds.MaxNativeAdListener, which no
// registry serves: hears a native ad loader's ads (a subclass overrides what it needs).
package com.applovin.mediation.nativeAds;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public abstract class MaxNativeAdListener {
    /** A loaded ad, rendered into [nativeAdView] when the load was given one (else null). */
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
    }

    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
    }

    public void onNativeAdClicked(MaxAd ad) {
    }

    public void onNativeAdExpired(MaxAd ad) {
    }
}
