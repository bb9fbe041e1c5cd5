/*
 * Converts the SDK interstitial load result into an AdLoadCallback2 call: a non-null ad arrives
 * wrapped in PangleInterstitialAd, a null ad is reported as no fill, and SDK errors are mapped
 * through AdapterHelper.
 */
package com.velvovik.adapters.pangle;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.mediation.core.AdLoadCallback2;

import unnamed.AdError2;

public final class PangleInterstitialLoadListener implements PAGInterstitialAdLoadListener {

    @Nullable public AdLoadCallback2 callback;

    @Override
    public void onAdLoaded(@Nullable PAGInterstitialAd pagInterstitialAd) {
        AdLoadCallback2 callback = this.callback;
        if (callback == null) return;
        // Clearing first makes the listener single-shot: a second onAdLoaded finds callback null
        // and returns.
        this.callback = null;
        if (pagInterstitialAd == null) {
            callback.onLoadFailed(AdError2.NO_FILL);
            return;
        }
        callback.onLoaded(new PangleInterstitialAd(pagInterstitialAd));
    }

    @Override
    public void onError(int i, String s) {
        AdapterHelper.setErrorResult(callback, i, s);
        callback = null;
    }
}
