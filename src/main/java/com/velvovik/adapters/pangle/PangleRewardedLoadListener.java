/*
 * Passes the SDK rewarded load result to a BidLoadCallback: a loaded ad becomes a
 * PangleRewardedAd, a null ad becomes a no-fill error, and an SDK error becomes a failure mapped
 * through AdapterHelper.
 */
package com.velvovik.adapters.pangle;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.mediation.core.BidLoadCallback;

import unnamed.AdError2;

public final class PangleRewardedLoadListener implements PAGRewardedAdLoadListener {

    @Nullable public BidLoadCallback callback;

    @Override
    public void onAdLoaded(@Nullable PAGRewardedAd pagRewardedAd) {
        BidLoadCallback callback = this.callback;
        if (callback == null) return;
        // Nulling the field first means a duplicate onAdLoaded cannot deliver a second ad.
        this.callback = null;
        if (pagRewardedAd == null) {
            callback.onLoadFailed(AdError2.NO_FILL);
            return;
        }
        callback.onLoaded(new PangleRewardedAd(pagRewardedAd));
    }

    @Override
    public void onError(int i, String s) {
        AdapterHelper.setErrorResult(callback, i, s);
        callback = null;
    }
}
