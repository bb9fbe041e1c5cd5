/*
 * Receives the Google interstitial load result and passes it to the mediation listener at most
 * once. The listener field is cleared on success and on failure, so any later callback is dropped.
 * On success the ad is wrapped in an InterstitialAdapter whose bridge wrapper comes from
 * AdapterUtils.applyLoadedAd; failures are mapped through AdMobUtils.mapLoadError.
 */
package com.velvovik.adapters.google;

import com.velvovik.adapters.google.core.AdapterUtils;
import com.velvovik.adapters.google.core.BridgeAdListener;
import com.velvovik.adapters.google.core.BridgeHolder;
import com.velvovik.mediation.core.AdLoadCallback2;
import com.velvovik.mediation.core.AdLoadRequest2;
import com.velvovik.mediation.core.BiddingAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoader extends InterstitialAdLoadCallback
        implements BridgeHolder, BiddingAd {

    /**
     * Set through setBridge when AdMobUtils.buildAdRequest creates a Core bridge for this load.
     */
    public BridgeAdListener loadInfo;
    public AdLoadCallback2 listener;

    @Override
    public void setBridge(BridgeAdListener value) {
        loadInfo = value;
    }

    @Override
    public BridgeAdListener getBridge() {
        return loadInfo;
    }

    @Override
    public void onAdLoaded(Object object) {
        InterstitialAd ad = (InterstitialAd) object;
        AdLoadRequest2 listener = this.listener;
        if (listener == null) return;
        // Cleared before onLoaded, so a repeated callback cannot deliver the ad a second time.
        this.listener = null;

        InterstitialAdapter adapter = new InterstitialAdapter();
        adapter.interstitialAd = ad;
        // The wrapper is assigned before onLoaded, so destroy and showScreen see it from the
        // start.
        adapter.wrapper = AdapterUtils.applyLoadedAd(adapter, this,
                ad.getResponseInfo(), listener);
        listener.onLoaded(adapter);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdLoadCallback2 listener = this.listener;
        if (listener != null) {
            listener.onLoadFailed(AdMobUtils.mapLoadError(loadAdError));
        }
        this.listener = null;
    }
}
