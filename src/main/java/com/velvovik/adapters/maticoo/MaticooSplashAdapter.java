/*
 * Drives a Maticoo splash ad through the SDK's static calls, which are keyed by the unit id, with
 * MaticooSplashListener relaying events. The constructor registers the listener and loads, passing
 * the bid response when there is one. showScreen shows only a ready unit, and destroy releases the
 * unit in the SDK.
 */
package com.velvovik.adapters.maticoo;

import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.BidResult;
import com.velvovik.mediation.core.ExtraAdCallback;
import com.velvovik.mediation.core.MediatedAd;
import com.maticoo.sdk.ad.splash.SplashAd;

import org.jetbrains.annotations.NotNull;

import unnamed.AdError2;

public final class MaticooSplashAdapter extends MediatedAd implements BidResult {

    public final MaticooSplashListener listener;

    public MaticooSplashAdapter(@NotNull ExtraAdCallback request) {
        listener = new MaticooSplashListener(request, this);
        // Registered before loadAd so the load outcome reaches this listener.
        SplashAd.setAdListener(request.getUnitId(), listener);
        if (request.getBidResponse() != null) {
            SplashAd.loadAd(request.getUnitId(), request.getBidResponse());
        } else {
            SplashAd.loadAd(request.getUnitId());
        }
    }

    @Override
    public void destroy() {
        SplashAd.destroy(getUnitId());
        super.destroy();
    }

    @Override
    public void showScreen(@NotNull AdEventListener eventListener) {
        if (SplashAd.isReady(getUnitId())) {
            // Registered again for this unit before showing, so display events reach this
            // adapter's listener.
            SplashAd.setAdListener(getUnitId(), listener);
            SplashAd.showAd(getUnitId());
        } else {
            // A unit that is not ready produces TimeoutError for the caller's listener instead of
            // a show.
            eventListener.onAdShowFailed(AdError2.TimeoutError, this);
        }
    }
}
