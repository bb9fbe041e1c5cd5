/*
 * Wraps a loaded RewardedAd as a MediatedAd. showScreen attaches a new FullScreenListener for
 * content and paid events and shows the ad with that same listener as the reward callback. destroy
 * removes the content callback and destroys the core ad of the bridge wrapper, if there is one.
 */
package com.velvovik.adapters.google;

import android.app.Activity;

import com.velvovik.adapters.google.wrapper.AdapterBridge;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.BidResult;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedAdapter extends MediatedAd
        implements BidResult {

    /**
     * Set by RewardedLoader before the adapter is handed out; destroy and showScreen expect it to
     * be non-null.
     */
    public RewardedAd rewardedAd;
    public AdapterBridge wrapper;

    @Override
    public void destroy() {
        super.destroy();
        rewardedAd.setFullScreenContentCallback(null);
        AdapterBridge wrapper = this.wrapper;
        if (wrapper != null) {
            wrapper.coreAd.destroy();
        }
        this.wrapper = null;
    }

    @Override
    public void showScreen(AdEventListener listener) {
        RewardedAd rewardedAd = this.rewardedAd;
        Activity activity = listener.getActivity(this);
        // With no activity nothing is shown and no callback fires.
        if (activity == null) return;

        FullScreenListener fullScreenListener = new FullScreenListener(
                this, wrapper);
        rewardedAd.setFullScreenContentCallback(fullScreenListener);
        rewardedAd.setOnPaidEventListener(fullScreenListener);
        rewardedAd.setImmersiveMode(true);
        // The same listener is passed as the reward callback, so onUserEarnedReward reaches
        // onAdRewarded.
        rewardedAd.show(activity, fullScreenListener);
    }
}
