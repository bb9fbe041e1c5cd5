/*
 * The rewarded variant inherits all loading, click, close and reward handling from
 * YsoInterstitialAd. It changes only showScreen, which calls rewardedShow with the same auction
 * id.
 */
package com.velvovik.adapters.ysonetwork;

import android.app.Activity;

import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.ScreenAdRequest;
import com.ysocorp.ysonetwork.YsoNetwork;

public final class YsoRewardedAd extends YsoInterstitialAd {

    public YsoRewardedAd(ScreenAdRequest request) {
        super(request);
    }

    @Override
    public final void showScreen(AdEventListener adEventListener) {
        Activity activity = adEventListener.getActivity(this);
        // As in the parent, a missing activity skips the show without reporting.
        if (activity == null) return;
        YsoNetwork.rewardedShow(auctionId, this, activity);
    }
}
