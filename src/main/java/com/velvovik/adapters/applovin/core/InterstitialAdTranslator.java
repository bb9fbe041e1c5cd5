/*
 * Forwards one load's results and lifecycle events to a MAX interstitial listener. Loaded and
 * impression events pass creativeBundle(ad), clicks and closes become clicked and hidden, and the
 * shown event is dropped. Each event is sent only while a listener is set, and destroy clears it
 * so later events are ignored.
 */
package com.velvovik.adapters.applovin.core;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationRequest;

public final class InterstitialAdTranslator extends BaseAdapter {

    public MaxInterstitialAdapterListener listener;

    @Override
    public void destroy() {
        super.destroy();
        listener = null;
    }

    @Override
    public void onLoadFailed(MaxAdapterError error) {
        // Reads the listener once so a concurrent destroy cannot null it between the check and the
        // call.
        MaxInterstitialAdapterListener listener = this.listener;
        if (listener != null) {
            listener.onInterstitialAdLoadFailed(error);
        }
    }

    @Override
    public void onDisplayFailed(MaxAdapterError error) {
        MaxInterstitialAdapterListener listener = this.listener;
        if (listener != null) {
            listener.onInterstitialAdDisplayFailed(error, null);
        }
    }

    @Override
    public void loadAd(MediationRequest request, MediationAd ad) {
        // The base handling runs before MAX is told the ad is loaded.
        super.loadAd(request, ad);
        MaxInterstitialAdapterListener listener = this.listener;
        if (listener != null) {
            listener.onInterstitialAdLoaded(creativeBundle(ad));
        }
    }

    @Override
    public void onAdImpression(MediationAd ad) {
        MaxInterstitialAdapterListener listener = this.listener;
        if (listener != null) {
            listener.onInterstitialAdDisplayed(creativeBundle(ad));
        }
    }

    /**
     * The shown event is not forwarded to MAX.
     */
    @Override
    public void onAdShown(MediationAd ad) {
    }

    @Override
    public void onAdClicked(MediationAd ad) {
        MaxInterstitialAdapterListener listener = this.listener;
        if (listener != null) {
            listener.onInterstitialAdClicked();
        }
    }

    @Override
    public void onAdClosed(MediationAd ad) {
        MaxInterstitialAdapterListener listener = this.listener;
        if (listener != null) {
            listener.onInterstitialAdHidden();
        }
    }

    /**
     * The price passed here is the floor that CoreAdapterBridge.onLoaded compares loaded ads
     * against.
     */
    public InterstitialAdTranslator(int format, double price) {
        super(format, price);
    }
}
