/*
 * Receives Google Mobile Ads callbacks for one ad and forwards them to the mediation layer. Load
 * failures go to the pending request, while clicks, impressions, paid events and later failures go
 * to the loaded mediated ad. Subclasses fill loadRequest before a load, and set mediationAd and
 * wrapper once an ad arrives.
 */
package com.velvovik.adapters.google;

import androidx.annotation.NonNull;

import com.velvovik.adapters.google.core.BridgeAdListener;
import com.velvovik.adapters.google.core.BridgeHolder;
import com.velvovik.adapters.google.wrapper.AdapterBridge;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.LoadCallback;
import com.velvovik.mediation.core.MediationRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;

public abstract class GoogleAdListener extends AdListener implements OnPaidEventListener,
        BridgeHolder {

    /**
     * Non-null only while a load is pending and cleared once a result is delivered, which is how a
     * failure is classed as a load error or a show error.
     */
    public MediationRequest loadRequest;
    public MediatedAd mediationAd;
    public AdapterBridge wrapper;
    /**
     * Holds whatever bridge listener a BridgeHolder caller sets; nothing else in this class reads
     * it.
     */
    public BridgeAdListener settings;

    @Override
    public final void setBridge(BridgeAdListener settings) {
        this.settings = settings;
    }

    @Override
    public final BridgeAdListener getBridge() {
        return settings;
    }

    @Override
    public final void onAdClicked() {
        MediatedAd ad = mediationAd;
        if (ad != null) {
            AdEventListener listener = ad.getListener();
            if (listener != null)
                listener.onAdClicked(ad);
        }
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError error) {
        // A pending request gets the failure and the field is cleared first, so a repeated
        // callback falls through to the show-failure branch instead of ending the load twice.
        LoadCallback request = loadRequest;
        if (request != null) {
            loadRequest = null;
            request.onError(AdMobUtils.mapLoadError(error));
        } else {
            MediatedAd ad = this.mediationAd;
            if (ad != null) {
                AdEventListener listener = ad.getListener();
                if (listener != null)
                    listener.onAdShowFailed(AdMobUtils.mapLoadError(error), ad);
            }
        }
    }

    @Override
    public final void onAdImpression() {
        MediatedAd ad = this.mediationAd;
        if (ad != null)
            AdMobUtils.reportImpression(ad, wrapper);
    }

    @Override
    public final void onPaidEvent(@NonNull AdValue adValue) {
        MediatedAd ad = this.mediationAd;
        if (ad != null)
            AdMobUtils.applyRevenue(ad, adValue, wrapper);
    }
}
