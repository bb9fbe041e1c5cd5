/*
 * Wraps a loaded Pangle app-open ad so the mediation layer can show it and receive its events.
 * showScreen makes this object the ad's interaction listener and then shows it. Each Pangle
 * callback is forwarded to whatever listener getListener returns at that moment, and is dropped
 * when none is set.
 */
package com.velvovik.adapters.pangle;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.velvovik.mediation.ContextService;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.BidResult;

public final class PangleAppOpenAd extends MediatedAd implements BidResult, PAGAppOpenAdInteractionListener {

    public final PAGAppOpenAd appOpenAd;

    public PangleAppOpenAd(PAGAppOpenAd appOpenAd) {
        this.appOpenAd = appOpenAd;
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
    public void onAdShowed() {
        AdEventListener listener = getListener();
        // Pangle's showed callback is reported as an impression, not as a separate shown event.
        if (listener != null) listener.onAdImpression(this);
    }

    @Override
    public void showScreen(@NonNull AdEventListener listener) {
        PAGAppOpenAd appOpenAd = this.appOpenAd;
        // Registering before show means callbacks fired during show already reach this object.
        appOpenAd.setAdInteractionListener(this);
        // The activity comes from the event listener's context service, cast to ContextService.
        appOpenAd.show(((ContextService) listener.getContextService()).getActivity());
    }
}
