/*
 * Receives the SDK banner load result and hands it to the banner request: a non-null ad is wrapped
 * in PangleBannerAd and bound, a null ad becomes no fill, and errors go through AdapterHelper.
 */
package com.velvovik.adapters.pangle;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.mediation.core.AdRequest2;

import unnamed.AdError2;

public final class PangleBannerLoadListener implements PAGBannerAdLoadListener {

    @Nullable public AdRequest2 callback;

    @Override
    public void onAdLoaded(@Nullable PAGBannerAd pagBannerAd) {
        AdRequest2 callback = this.callback;
        if (callback == null) return;

        // Cleared before notifying, so a repeated onAdLoaded cannot bind a second ad.
        this.callback = null;
        if (pagBannerAd == null) {
            callback.onLoadFailed(AdError2.NO_FILL);
            return;
        }

        PangleBannerAd bannerAd = new PangleBannerAd(pagBannerAd);
        callback.bindAd(bannerAd);
    }

    @Override
    public void onError(int i, String s) {
        AdapterHelper.setErrorResult(callback, i, s);
        callback = null;
    }
}
