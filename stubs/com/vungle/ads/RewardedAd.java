// Stand-in for the Vungle SDK's class com.vungle.ads.RewardedAd, which no registry serves: a
// full-screen ad (see BaseFullscreenAd) that, once watched to the end and closed, reports
// onAdRewarded to a RewardedAdListener before onAdEnd.
package com.vungle.ads;

import android.content.Context;

public class RewardedAd extends BaseFullscreenAd {
    public RewardedAd(Context context, String placementId, AdConfig adConfig) {
        super(context, placementId);
    }

    @Override
    void beforeEnd() {
        fire(listener -> {
            if (listener instanceof RewardedAdListener) ((RewardedAdListener) listener).onAdRewarded(this);
        });
    }
}
