/*
 * Adapts the SDK's app-open load callback to the mediation callback: a loaded ad is wrapped in
 * PangleAppOpenAd, a null ad is reported as no fill, and errors go through AdapterHelper. The
 * caller sets callback before the load starts.
 */
package com.velvovik.adapters.pangle;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;
import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.mediation.core.ExtraAdCallback;

import unnamed.AdError2;

public final class PangleAppOpenLoadListener implements PAGAppOpenAdLoadListener {

    /**
     * Single-use target, cleared on the first result so any later SDK callback is ignored.
     */
    @Nullable public ExtraAdCallback callback;

    @Override
    public void onAdLoaded(@Nullable PAGAppOpenAd pagAppOpenAd) {
        ExtraAdCallback callback = this.callback;
        if (callback == null) return;
        this.callback = null;
        if (pagAppOpenAd == null) {
            callback.onLoadFailed(AdError2.NO_FILL);
            return;
        }
        callback.onLoaded(new PangleAppOpenAd(pagAppOpenAd));
    }

    @Override
    public void onError(int i, String s) {
        AdapterHelper.setErrorResult(callback, i, s);
        callback = null;
    }
}
