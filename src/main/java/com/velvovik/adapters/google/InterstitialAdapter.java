/*
 * Wraps a loaded InterstitialAd as a MediatedAd. showScreen attaches a new FullScreenListener for
 * content and paid events, turns on immersive mode and shows the ad in the listener's activity.
 * destroy removes the content callback and destroys the core ad of the bridge wrapper, if there is
 * one.
 */
package com.velvovik.adapters.google;

import android.app.Activity;

import com.velvovik.adapters.google.wrapper.AdapterBridge;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.BidResult;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialAdapter extends MediatedAd
        implements BidResult {

    /**
     * Set by InterstitialLoader before the adapter is handed out; destroy and showScreen expect it
     * to be non-null.
     */
    public InterstitialAd interstitialAd;
    public AdapterBridge wrapper;

    @Override
    public void destroy() {
        super.destroy();
        interstitialAd.setFullScreenContentCallback(null);
        AdapterBridge wrapper = this.wrapper;
        if (wrapper != null) {
            wrapper.coreAd.destroy();
        }
        this.wrapper = null;
    }

    @Override
    public void showScreen(AdEventListener listener) {
        InterstitialAd interstitialAd = this.interstitialAd;
        Activity activity = listener.getActivity(this);
        // With no activity nothing is shown and no callback fires.
        if (activity == null) return;

        FullScreenListener fullScreenListener = new FullScreenListener(
                this, wrapper);
        interstitialAd.setFullScreenContentCallback(fullScreenListener);
        interstitialAd.setOnPaidEventListener(fullScreenListener);
        interstitialAd.setImmersiveMode(true);
        interstitialAd.show(activity);
    }
}
