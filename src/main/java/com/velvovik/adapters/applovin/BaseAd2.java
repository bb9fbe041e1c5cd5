/*
 * Shared AppLovin MAX callback handling for the banner and fullscreen adapters. It holds the
 * pending mediation request from load start until a load result or destroy clears it, and forwards
 * click, display failure, hide and revenue events to the current event listener. A null request
 * means no load is pending, which is how onAdLoadFailed tells a load failure from a later display
 * failure. Subclasses call super.onAdLoaded first, then read and clear the request themselves.
 */
package com.velvovik.adapters.applovin;

import android.util.Log;

import androidx.annotation.NonNull;

import com.applovin.impl.c3;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;
import com.velvovik.adapters.applovin.core.CoreAdapterHelper;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.AdContentListener;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.MediationRequest;

public abstract class BaseAd2 extends MediatedAd implements AdContentListener,
        MaxAdListener, MaxAdRevenueListener {

    /**
     * Set by a subclass's onLoadRequest; cleared by a load failure, a subclass's onAdLoaded or
     * destroy.
     */
    public MediationRequest request;
    /**
     * Information from consumeLoadedAd, kept so that revenue callbacks can fill the same details
     * later.
     */
    public MediationAd adInfo;

    @Override
    public void destroy() {
        super.destroy();
        request = null;
    }

    @Override
    public final void onAdClicked(@NonNull MaxAd ad) {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdClicked(this);
    }

    @Override
    public final void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdShowFailed(AppLovinUtils.toAdError(error), this);
    }

    @Override
    public final void onAdDisplayed(@NonNull MaxAd ad) {
        // Unused
    }

    @Override
    public final void onAdHidden(@NonNull MaxAd ad) {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdClosed(this);
    }

    @Override
    public final void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
        // With a load pending, the failure goes to the request and the request is cleared; with
        // none, it is reported to the listener as a display failure.
        MediationRequest request = this.request;
        if (request != null) {
            request.onLoadFailed(AppLovinUtils.toAdError(error));
            error.getWaterfall();
            this.request = null;
        } else {
            AdEventListener listener = getListener();
            if (listener != null) listener.onAdShowFailed(AppLovinUtils.toAdError(error), this);
        }
    }

    @Override
    public void onAdLoaded(@NonNull MaxAd ad) {
        MediationRequest request = this.request;
        // Only logs and returns; the subclass overrides then return too, since they check the
        // request again.
        if (request == null) {
            Log.e("CAS.AI_C", "Invalid load state. Ad loaded but not request found");
            return;
        }
        MediationAd adInfo = CoreAdapterHelper.consumeLoadedAd(ad);
        this.adInfo = adInfo;
        CoreAdapterHelper.fillInformation(this, ad, adInfo, request);
        // Only when information was found is the c3 ad removed as a winning ad, and only if the
        // helper holds an SDK instance.
        if (this.adInfo != null) {
            c3 appLovinAd = ad instanceof c3 ? (c3) ad : null;
            if (appLovinAd != null) {
                AppLovinSdk sdk = CoreAdapterHelper.sdkInstance;
                if (sdk != null) {
                    AdapterHelper.removeWinningAd(sdk, appLovinAd);
                }
            }
        }
        ad.getWaterfall();
    }

    @Override
    public final void onAdRevenuePaid(@NonNull MaxAd ad) {
        // Passes a null request because the pending request is normally cleared by now, then
        // reports the payment as an impression.
        CoreAdapterHelper.fillInformation(this, ad, adInfo, null);

        AdEventListener listener = getListener();
        if (listener != null) listener.onAdImpression(this);
    }
}
