/*
 * Connects a rewarded ad to AppLovin MAX's rewarded listener. loadAd reports the ad as loaded
 * right after BaseAdapter stores it and clears the reward flag. onAdRewarded only sets that flag,
 * and the reward is delivered on close, before the hidden callback. Clicks, impressions and
 * failures map directly to rewarded callbacks, and destroy clears the listener after releasing the
 * ad.
 */
package com.velvovik.adapters.applovin.core;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationRequest;

public final class RewardedAdapter extends BaseAdapter {

    public MaxRewardedAdapterListener listener;
    /**
     * Set only by onAdRewarded and cleared only by loadAd; onAdClosed reads it.
     */
    public boolean rewarded = false;

    public RewardedAdapter(int format, double price) {
        super(format, price);
    }

    @Override
    public void loadAd(MediationRequest request, MediationAd ad) {
        super.loadAd(request, ad);
        // Cleared on each load, so a reward earned on a previous show is not granted again.
        rewarded = false;
        MaxRewardedAdapterListener listener = this.listener;
        if (listener != null) listener.onRewardedAdLoaded(creativeBundle(ad));
    }

    @Override
    public void onAdRewarded(MediationAd ad) {
        rewarded = true;
    }

    @Override
    public void onAdClosed(MediationAd ad) {
        MaxRewardedAdapterListener listener = this.listener;
        if (listener != null) {
            // The reward always comes before onRewardedAdHidden, and only when the flag is set.
            // With no listener at close, neither the reward nor the hide is reported.
            if (rewarded) listener.onUserRewarded(CoreAdapterHelper.defaultReward);
            listener.onRewardedAdHidden();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cleared after super.destroy, so events fired while the ad is destroyed still reach MAX.
        listener = null;
    }

    @Override
    public void onAdClicked(MediationAd ad) {
        MaxRewardedAdapterListener listener = this.listener;
        if (listener != null) listener.onRewardedAdClicked();
    }

    @Override
    public void onLoadFailed(MaxAdapterError error) {
        MaxRewardedAdapterListener listener = this.listener;
        if (listener != null) listener.onRewardedAdLoadFailed(error);
    }

    @Override
    public void onDisplayFailed(MaxAdapterError error) {
        MaxRewardedAdapterListener listener = this.listener;
        if (listener != null) listener.onRewardedAdDisplayFailed(error, null);
    }

    @Override
    public void onAdImpression(MediationAd ad) {
        MaxRewardedAdapterListener listener = this.listener;
        if (listener != null) listener.onRewardedAdDisplayed(creativeBundle(ad));
    }
}
