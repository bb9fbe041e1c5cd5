/*
 * Adapts a loaded BIGO rewarded video to the mediation core, with destroy and expiry covering both
 * the wrapper and the SDK ad. showScreen refuses an expired ad; otherwise it registers the wrapper
 * for interaction callbacks and shows the ad in the context service's activity. The callbacks then
 * go to the base class's listener, with open as shown, close as dismissed, errors as show failures
 * and the reward as onAdRewarded.
 */
package com.velvovik.adapters.bigo;

import androidx.annotation.NonNull;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.mediation.ContextService;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.BidResult;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.RewardAdInteractionListener;
import sg.bigo.ads.api.RewardVideoAd;

import unnamed.AdError2;

public final class RewardVideoAdWrapper extends MediatedAd implements BidResult,
		RewardAdInteractionListener {

	public final RewardVideoAd rewardAd;

	public RewardVideoAdWrapper(RewardVideoAd rewardAd) {
		this.rewardAd = rewardAd;
	}

	@Override
	public final void destroy() {
		super.destroy();
		rewardAd.destroy();
	}

	@Override
	public final boolean isExpired() {
		return super.isExpired() || rewardAd.isExpired();
	}

	@Override
	public final void showScreen(@NonNull AdEventListener listener) {
		RewardVideoAd ad = rewardAd;
		// The expiry check comes before registration, so an expired ad is reported with
		// AdError2.EXPIRED and is neither registered nor shown.
		if (ad.isExpired()) {
			listener.onAdShowFailed(AdError2.EXPIRED, this);
			return;
		}
		ad.setAdInteractionListener(this);
		// The context service must be a ContextService, or the cast throws.
		ad.show(((ContextService) listener.getContextService()).getActivity());
	}

	@Override
	public final void onAdOpened() {
		AdEventListener listener = getListener();
		if (listener != null) listener.onAdShown(this);
	}

	@Override
	public final void onAdClicked() {
		AdEventListener listener = getListener();
		if (listener != null) listener.onAdClicked(this);
	}

	@Override
	public final void onAdImpression() {
		AdEventListener listener = getListener();
		if (listener != null) listener.onAdImpression(this);
	}

	@Override
	public final void onAdError(@NonNull AdError adError) {
		AdEventListener listener = getListener();
		if (listener != null) listener.onAdShowFailed(AdapterHelper.mapBigoError(adError), this);
	}

	@Override
	public final void onAdClosed() {
		AdEventListener listener = getListener();
		if (listener != null) listener.onAdDismissed(this);
	}

	@Override
	public final void onAdRewarded() {
		// The reward is forwarded only while a listener is set; with none, the reward event is
		// dropped.
		AdEventListener listener = getListener();
		if (listener != null) listener.onAdRewarded(this);
	}
}
