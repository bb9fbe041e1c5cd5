package com.talmevex.adsdk.ad.interstitial.nativead;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talmevex.adsdk.ad.nativead.NativeAdImpl;

/** The dialog style of an ad's landing page. */
public final class LandingStyleResolver {
    private LandingStyleResolver() {
    }

    /** 1 when the ad promotes an app (it names a bundle), else 0. */
    public static int resolve(@Nullable NativeAdImpl nativeAd) {
        return nativeAd != null && !TextUtils.isEmpty(nativeAd.getBundleId()) ? 1 : 0;
    }
}
