/*
 * Wraps a bidding rewarded ad from the IronSource ads SDK, in the same way as the interstitial
 * wrapper. The loader callback stores the RewardedAd and its ad id, then answers loadCallback once
 * and clears it. showScreen shows the ad only when it is present and ready and an activity is
 * available, attaching this object as its listener first. Impression, show failure, click, reward
 * and dismiss are forwarded to getListener(). isExpired adds the SDK's readiness to the base
 * expiry check.
 */
package com.velvovik.adapters.ironsource.demand;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.BidLoadCallback;
import com.velvovik.mediation.core.BidResult;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ironsourceads.rewarded.RewardedAd;
import com.unity3d.ironsourceads.rewarded.RewardedAdListener;
import com.unity3d.ironsourceads.rewarded.RewardedAdLoaderListener;

import unnamed.AdError2;

public final class IronSourceRewardedAd extends MediatedAd implements BidResult,
        BiddingAd, RewardedAdLoaderListener, RewardedAdListener {

    public RewardedAd rewardedAd;
    public BidLoadCallback loadCallback;

    @Override
    public boolean isExpired() {
        var rewarded = rewardedAd;
        // Expired if the base class says so, if no ad is held, or if the SDK says it is not ready.
        // Example: after destroy rewardedAd is null, so this returns true whatever the base
        // reports.
        return super.isExpired() || rewarded == null || !rewarded.isReadyToShow();
    }

    @Override
    public void destroy() {
        super.destroy();
        var rewarded = rewardedAd;
        if (rewarded != null) {
            // The field is cleared first, so a repeated destroy does nothing and isExpired reports
            // true from then on.
            rewardedAd = null;
            // The SDK's ad has nothing to destroy: dropping its listener ends its events.
            rewarded.setListener(null);
        }
    }

    @Override
    public void onRewardedAdLoaded(RewardedAd rewardedAd) {
        this.rewardedAd = rewardedAd;
        setCreativeId(rewardedAd.getAdInfo().getAdId());

        var cb = loadCallback;
        if (cb != null) cb.onLoaded(this);
        // Clearing the callback means the load result is delivered only once.
        loadCallback = null;
    }

    @Override
    public void onRewardedAdLoadFailed(IronSourceError ironSourceError) {
        var cb = loadCallback;
        if (cb != null) cb.onLoadFailed(AdapterHelper.mapIronSourceErrorObj(ironSourceError));
        loadCallback = null;
    }

    @Override
    public void onRewardedAdShown(RewardedAd rewardedAd) {
        var listener = getListener();
        if (listener != null) listener.onAdImpression(this);
    }

    @Override
    public void onRewardedAdFailedToShow(RewardedAd rewardedAd, IronSourceError ironSourceError) {
        var listener = getListener();
        if (listener != null)
            listener.onAdShowFailed(AdapterHelper.mapIronSourceErrorObj(ironSourceError), this);
    }

    @Override
    public void onRewardedAdClicked(RewardedAd rewardedAd) {
        var listener = getListener();
        if (listener != null) listener.onAdClicked(this);
    }

    @Override
    public void onUserEarnedReward(RewardedAd rewardedAd) {
        var listener = getListener();
        // The reward is forwarded on its own event, separate from the dismissal that follows it.
        if (listener != null) listener.onAdRewarded(this);
    }

    @Override
    public void onRewardedAdDismissed(RewardedAd rewardedAd) {
        var listener = getListener();
        if (listener != null) listener.onAdDismissed(this);
    }

    @Override
    public void showScreen(AdEventListener listener) {
        var ad = rewardedAd;
        // This is the same null-or-not-ready check that isExpired uses, so an ad that reads as
        // expired fails here with NOT_READY.
        if (ad == null || !ad.isReadyToShow()) {
            listener.onAdShowFailed(AdError2.NOT_READY, this);
            return;
        }
        var activity = listener.getActivity(this);
        // Without an activity getActivity has reported the show failure.
        if (activity == null) return;
        // The listener is attached right before show, so reward and dismiss events from this show
        // reach the mediation listener.
        ad.setListener(this);
        ad.show(activity);
        listener.notifyShown(this);
    }
}
