/*
 * Receives the Google app open load result and passes it to the mediation listener at most once.
 * The listener field is cleared on success and on failure, so any later callback is dropped. On
 * success the ad is wrapped in an AppOpenAdapter whose wrapper comes from
 * AdapterUtils.applyLoadedAd; failures go through AdMobUtils.mapLoadError.
 */
package com.velvovik.adapters.google;

import com.velvovik.adapters.google.core.AdapterUtils;
import com.velvovik.adapters.google.core.BridgeAdListener;
import com.velvovik.adapters.google.core.BridgeHolder;
import com.velvovik.mediation.core.AdLoadRequest2;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.ExtraAdCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoader extends AppOpenAd.AppOpenAdLoadCallback
        implements BridgeHolder, BiddingAd {

    /**
     * Set through setBridge when AdMobUtils.buildAdRequest creates a Core bridge for this load.
     */
    public BridgeAdListener loadInfo;
    public ExtraAdCallback listener;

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
        AppOpenAd ad = (AppOpenAd) object;
        AdLoadRequest2 listener = this.listener;
        if (listener == null) return;
        // Cleared before onLoaded, so a repeated callback cannot deliver the ad a second time.
        this.listener = null;

        AppOpenAdapter adapter = new AppOpenAdapter();
        adapter.appOpenAd = ad;
        // The wrapper is assigned before onLoaded, so destroy and showScreen see it from the
        // start.
        adapter.wrapper = AdapterUtils.applyLoadedAd(adapter, this,
                ad.getResponseInfo(), listener);
        listener.onLoaded(adapter);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        ExtraAdCallback listener = this.listener;
        if (listener != null) {
            listener.onLoadFailed(AdMobUtils.mapLoadError(loadAdError));
        }
        this.listener = null;
    }
}
