/*
 * Bridges the SDK native load result to an AdLoadRequest: a loaded ad is wrapped in
 * PangleNativeAd, whose constructor reads the ad data at once, a null ad is reported as no fill,
 * and errors go through AdapterHelper.
 */
package com.velvovik.adapters.pangle;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.mediation.core.AdLoadRequest;

import unnamed.AdError2;

public final class PangleNativeLoadListener implements PAGNativeAdLoadListener {

    @Nullable public AdLoadRequest callback;

    @Override
    public void onAdLoaded(@Nullable PAGNativeAd pagNativeAd) {
        AdLoadRequest callback = this.callback;
        if (callback == null) return;
        // Cleared before notifying, so only the first result reaches the request.
        this.callback = null;
        if (pagNativeAd == null) {
            callback.onLoadFailed(AdError2.NO_FILL);
            return;
        }
        callback.onLoaded(new PangleNativeAd(pagNativeAd));
    }

    @Override
    public void onError(int errorCode, String message) {
        AdapterHelper.setErrorResult(callback, errorCode, message);
        callback = null;
    }
}
