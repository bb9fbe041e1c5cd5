/*
 * Connects a full-screen app open ad to AppLovin MAX's app open listener. loadAd reports the ad as
 * loaded right after BaseAdapter stores it, so the ad is expected to be ready when it is handed
 * in. Showing goes through BaseAdapter.show, and close, click, impression and failure events map
 * to the matching app open callbacks. destroy clears the listener after the base class releases
 * the ad, so any later event is dropped.
 */
package com.velvovik.adapters.applovin.core;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxAppOpenAdapterListener;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationRequest;

public final class AppOpenAdapter extends BaseAdapter {

    public MaxAppOpenAdapterListener listener;

    public AppOpenAdapter(int format, double price) {
        super(format, price);
    }

    @Override
    public void loadAd(MediationRequest request, MediationAd ad) {
        // The base call comes first, so the ad is stored and this adapter is its listener before
        // MAX learns it is loaded.
        super.loadAd(request, ad);
        MaxAppOpenAdapterListener listener = this.listener;
        // creativeBundle gives null when the ad has no creative id, so MAX then gets no extra
        // info.
        if (listener != null) listener.onAppOpenAdLoaded(creativeBundle(ad));
    }

    @Override
    public void onAdClosed(MediationAd ad) {
        MaxAppOpenAdapterListener listener = this.listener;
        if (listener != null) listener.onAppOpenAdHidden();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cleared after super.destroy, so events raised while the ad is being destroyed still
        // reach the listener.
        listener = null;
    }

    @Override
    public void onAdClicked(MediationAd ad) {
        MaxAppOpenAdapterListener listener = this.listener;
        if (listener != null) listener.onAppOpenAdClicked();
    }

    @Override
    public void onLoadFailed(MaxAdapterError error) {
        MaxAppOpenAdapterListener listener = this.listener;
        if (listener != null) listener.onAppOpenAdLoadFailed(error);
    }

    @Override
    public void onDisplayFailed(MaxAdapterError error) {
        MaxAppOpenAdapterListener listener = this.listener;
        if (listener != null) listener.onAppOpenAdDisplayFailed(error, null);
    }

    @Override
    public void onAdImpression(MediationAd ad) {
        MaxAppOpenAdapterListener listener = this.listener;
        if (listener != null) listener.onAppOpenAdDisplayed(creativeBundle(ad));
    }
}
