/*
 * Wraps a loaded SDK rewarded ad as a full-screen mediated ad. showScreen registers this object as
 * the SDK interaction listener and shows the ad on the activity from the listener's context
 * service. The SDK's show, click, dismiss and reward callbacks are then forwarded to the mediation
 * listener, while a failed reward is ignored.
 */
package com.velvovik.adapters.pangle;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.velvovik.mediation.ContextService;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.BidResult;

public final class PangleRewardedAd extends MediatedAd implements BidResult, PAGRewardedAdInteractionListener {

    @NonNull public final PAGRewardedAd rewardedAd;

    public PangleRewardedAd(@NonNull PAGRewardedAd rewardedAd) {
        this.rewardedAd = rewardedAd;
    }

    @Override
    public void onAdShowed() {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdImpression(this);
    }

    @Override
    public void showScreen(@NonNull AdEventListener listener) {
        PAGRewardedAd rewardedAd = this.rewardedAd;
        // Set before show so that no early SDK event is missed.
        rewardedAd.setAdInteractionListener(this);
        // The cast requires getContextService to return a ContextService; the activity it yields
        // is where the ad is shown.
        Activity activity = ((ContextService) listener.getContextService()).getActivity();
        rewardedAd.show(activity);
    }

    @Override
    public void onAdClicked() {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdClicked(this);
    }

    @Override
    public void onAdDismissed() {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdClosed(this);
    }

    @Override
    public void onUserEarnedReward(PAGRewardItem pagRewardItem) {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdRewarded(this);
    }

    @Override
    public void onUserEarnedRewardFail(int i, String s) {
    }
}
