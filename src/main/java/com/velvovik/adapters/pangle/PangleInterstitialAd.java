/*
 * Wraps a loaded Pangle interstitial so the mediation layer can show it and receive its events.
 * showScreen registers this object as the ad's interaction listener before showing it on the
 * listener's activity. Each Pangle callback then goes to the listener current at that moment, or
 * is dropped when there is none.
 */
package com.velvovik.adapters.pangle;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.velvovik.mediation.ContextService;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.BidResult;

public final class PangleInterstitialAd extends MediatedAd implements BidResult, PAGInterstitialAdInteractionListener {

    public final PAGInterstitialAd interstitialAd;

    public PangleInterstitialAd(PAGInterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdShowed() {
        AdEventListener listener = getListener();
        // Pangle's showed callback counts as the impression.
        if (listener != null) listener.onAdImpression(this);
    }

    @Override
    public void onAdClicked() {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdClicked(this);
    }

    @Override
    public void onAdDismissed() {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdDismissed(this);
    }

    @Override
    public void showScreen(@NonNull AdEventListener listener) {
        PAGInterstitialAd interstitialAd = this.interstitialAd;
        // Set before show so callbacks raised by show reach this object; the activity comes from
        // the listener's context service, cast to ContextService.
        interstitialAd.setAdInteractionListener(this);
        interstitialAd.show(((ContextService) listener.getContextService()).getActivity());
    }
}
