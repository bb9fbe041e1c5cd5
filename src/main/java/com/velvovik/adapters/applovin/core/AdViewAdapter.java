/*
 * Connects a mediation banner-style ad to AppLovin MAX's ad view listener. loadAd only works once
 * the public listener field is set: it lets BaseAdapter store the ad and register itself, then
 * posts a mode-0 ViewCreateTask through AdsThreads, which builds the view and reports loaded or
 * failed. Click, impression and failure events from the ad become ad view callbacks, and each is
 * dropped while no listener is set.
 */
package com.velvovik.adapters.applovin.core;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationRequest;
import com.velvovik.sdk.base.AdsThreads;

public final class AdViewAdapter extends BaseAdapter {

    public MaxAdViewAdapterListener listener;

    public AdViewAdapter(int format, double price) {
        super(format, price);
    }

    @Override
    public void loadAd(MediationRequest request, MediationAd ad) {
        // The field is read once so that the null check and the posted task use the same listener,
        // even if the field changes meanwhile.
        final MaxAdViewAdapterListener listener = this.listener;
        // With no listener nothing happens: the ad is not stored, no event listener is attached
        // and no view is created.
        if (listener == null) return;
        final AdRequest2 adRequest = request.getAdRequest();
        super.loadAd(request, ad);
        // The task reports success to the listener captured here, but its failure path reads
        // adapter.listener again.
        AdsThreads.post(new ViewCreateTask(ad, adRequest, this, listener, 0));
    }

    @Override
    public void onAdClicked(MediationAd ad) {
        MaxAdViewAdapterListener listener = this.listener;
        if (listener != null) listener.onAdViewAdClicked();
    }

    @Override
    public void onLoadFailed(MaxAdapterError error) {
        MaxAdViewAdapterListener listener = this.listener;
        if (listener != null) listener.onAdViewAdLoadFailed(error);
    }

    @Override
    public void onDisplayFailed(MaxAdapterError error) {
        MaxAdViewAdapterListener listener = this.listener;
        // No extra info bundle is passed with the display failure.
        if (listener != null) listener.onAdViewAdDisplayFailed(error, null);
    }

    @Override
    public void onAdImpression(MediationAd ad) {
        MaxAdViewAdapterListener listener = this.listener;
        if (listener != null) listener.onAdViewAdDisplayed();
    }
}
