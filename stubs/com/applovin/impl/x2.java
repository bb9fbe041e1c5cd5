// Stand-in for an internal AppLovin class (AppLovin's SDK is not served here): I tells an ad
// review listener the creative id of an ad; s hands an ad view's event to its listener and t an
// ad's display event to its listener, which of the events the callers do not show, so the stand-in
// reports none.
package com.applovin.impl;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;

public final class x2 {
    private x2() {
    }

    public static void I(MaxAdReviewListener listener, String creativeId, MaxAd ad) {
        listener.onCreativeIdGenerated(creativeId, ad);
    }

    public static void s(com.applovin.adview.AppLovinAdViewEventListener listener, com.applovin.sdk.AppLovinAd ad,
                         com.applovin.adview.AppLovinAdView adView) {
    }

    public static void t(com.applovin.sdk.AppLovinAdDisplayListener listener, com.applovin.sdk.AppLovinAd ad) {
    }
}
