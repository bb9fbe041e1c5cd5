/*
 * Drives a Maticoo interstitial through the SDK's static calls, which are keyed by the request's
 * unit id, while MaticooInterstitialListener relays load results and show events. The constructor
 * registers the listener and starts the load at once, passing the bid response when there is one.
 * showScreen shows only a ready unit, and destroy releases the unit in the SDK.
 */
package com.velvovik.adapters.maticoo;

import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.AdLoadCallback2;
import com.velvovik.mediation.core.BidResult;
import com.velvovik.mediation.core.MediatedAd;
import com.maticoo.sdk.ad.interstitial.InterstitialAd;

import org.jetbrains.annotations.NotNull;

import unnamed.AdError2;

public final class MaticooInterstitialAdapter extends MediatedAd implements BidResult {

    public final MaticooInterstitialListener listener;

    public MaticooInterstitialAdapter(@NotNull AdLoadCallback2 request) {
        listener = new MaticooInterstitialListener(request, this);
        // Registered before loadAd so the load outcome reaches this listener.
        InterstitialAd.setAdListener(request.getUnitId(), listener);
        if (request.getBidResponse() != null) {
            InterstitialAd.loadAd(request.getUnitId(), request.getBidResponse());
        } else {
            InterstitialAd.loadAd(request.getUnitId());
        }
    }

    @Override
    public void destroy() {
        InterstitialAd.destroy(getUnitId());
        super.destroy();
    }

    @Override
    public void showScreen(@NotNull AdEventListener eventListener) {
        if (InterstitialAd.isReady(getUnitId())) {
            // Registered again for the same unit id just before showing, so that display events
            // for this unit reach this adapter's listener.
            InterstitialAd.setAdListener(getUnitId(), listener);
            InterstitialAd.showAd(getUnitId());
        } else {
            // When the SDK reports the unit not ready, nothing is shown and TimeoutError goes to
            // the caller's listener.
            eventListener.onAdShowFailed(AdError2.TimeoutError, this);
        }
    }
}
