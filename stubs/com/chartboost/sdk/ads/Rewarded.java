// Stand-in for Chartboost's SDK class com.chartboost.sdk.ads.Rewarded, which no registry serves:
// a full-screen ad that reports onRewardEarned when closed, just before onAdDismiss; the shared
// behaviour is in FullscreenAd.
package com.chartboost.sdk.ads;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.events.RewardEvent;

public final class Rewarded implements Ad {
    private final FullscreenAd ad;

    public Rewarded(String location, RewardedCallback callback, Mediation mediation) {
        ad = new FullscreenAd(location, callback, () -> callback.onRewardEarned(new RewardEvent()));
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
