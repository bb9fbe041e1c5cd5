// Stand-in for Chartboost's SDK class com.chartboost.sdk.ads.Interstitial, which no registry
// serves: a full-screen ad; the shared behaviour is in FullscreenAd.
package com.chartboost.sdk.ads;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.InterstitialCallback;

public final class Interstitial implements Ad {
    private final FullscreenAd ad;

    public Interstitial(String location, InterstitialCallback callback, Mediation mediation) {
        ad = new FullscreenAd(location, callback, null);
    }

    @Override
    public void cache() {
        ad.cache(null);
    }

    @Override
    public void cache(String bidResponse) {
        ad.cache(bidResponse);
    }

    @Override
    public void show() {
        ad.show();
    }

    @Override
    public void clearCache() {
        ad.clearCache();
    }

    @Override
    public boolean isCached() {
        return ad.isCached();
    }

    @Override
    public String getLocation() {
        return ad.getLocation();
    }
}
