/*
 * Wraps a loaded Yandex rewarded ad as a mediated ad. The constructor records the creative id.
 * showScreen attaches this object as the SDK event listener and shows the ad on the listener's
 * activity. The SDK's shown, dismissed, clicked, reward and failure callbacks are forwarded to the
 * current listener, and impressions are passed to the shared YangoAdUtils reporting.
 */
package com.velvovik.adapters.yango;

import android.app.Activity;

import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.BidResult;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import unnamed.AdError2;

public final class YangoRewardedAd extends MediatedAd implements BidResult, RewardedAdEventListener {

    public final RewardedAd rewardedAd;

    public YangoRewardedAd(RewardedAd rewardedAd) {
        this.rewardedAd = rewardedAd;
        setCreativeId(YangoAdUtils.extractCreativeId(rewardedAd.getAdInfo()));
    }

    @Override
    public final void showScreen(AdEventListener listener) {
        Activity activity = listener.getActivity(this);
        // A null activity ends the call without showing the ad or telling the listener.
        if (activity == null) return;
        RewardedAd ad = this.rewardedAd;
        // The listener is set before show so callbacks fired during show are not missed.
        ad.setAdEventListener(this);
        ad.show(activity);
    }

    @Override
    public final void onAdShown() {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdShown(this);
    }

    @Override
    public final void onAdDismissed() {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdDismissed(this);
    }

    @Override
    public final void onAdClicked() {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdClicked(this);
    }

    @Override
    public final void onAdImpression(ImpressionData impressionData) {
        // Impression data is handed to YangoAdUtils instead of the listener.
        YangoAdUtils.reportImpression(this, impressionData);
    }

    @Override
    public final void onRewarded(Reward reward) {
        AdEventListener listener = getListener();
        // The Reward's type and amount are dropped; the listener only learns that a reward was
        // earned.
        if (listener != null) listener.onAdRewarded(this);
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        AdEventListener listener = getListener();
        // Show failures carry code 0 plus the SDK's description.
        if (listener != null) listener.onAdShowFailed(new AdError2(0, adError.getDescription()), this);
    }
}
