/*
 * Wraps a loaded InMobi interstitial so the core can show it; it shows only when InMobi reports
 * the interstitial ready, and otherwise tells the given listener NOT_READY.
 */
package com.velvovik.adapters.inmobi;

import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.BidResult;
import com.inmobi.ads.InMobiInterstitial;

import unnamed.AdError2;

public final class InMobiInterstitialAd extends MediatedAd implements BidResult {

    public final InMobiInterstitial interstitial;

    public InMobiInterstitialAd(InMobiInterstitial interstitial) {
        super();
        this.interstitial = interstitial;
    }

    @Override
    public void showScreen(AdEventListener eventListener) {
        InMobiInterstitial interstitial = this.interstitial;
        // A show request on an interstitial that is not ready produces no InMobi call, only the
        // failure event.
        if (interstitial.isReady()) {
            interstitial.show();
        } else {
            eventListener.onAdShowFailed(AdError2.NOT_READY, this);
        }
    }
}
