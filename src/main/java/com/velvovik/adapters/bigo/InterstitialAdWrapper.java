/*
 * Adapts a loaded BIGO interstitial to the mediation core, tying the SDK ad's destroy and expiry
 * to the wrapper's. showScreen checks expiry, registers the wrapper as the interaction listener,
 * and shows the ad in the activity of the listener's context service. SDK callbacks then map open
 * to shown, close to dismissed and errors to show failures, while clicks and impressions pass
 * through one to one.
 */
package com.velvovik.adapters.bigo;

import androidx.annotation.NonNull;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.mediation.ContextService;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.BidResult;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.InterstitialAd;

import unnamed.AdError2;

public final class InterstitialAdWrapper extends MediatedAd implements BidResult,
		AdInteractionListener {

	public final InterstitialAd interstitialAd;

	public InterstitialAdWrapper(InterstitialAd interstitialAd) {
		this.interstitialAd = interstitialAd;
	}

	@Override
	public final void destroy() {
		super.destroy();
		interstitialAd.destroy();
	}

	@Override
	public final boolean isExpired() {
		return super.isExpired() || interstitialAd.isExpired();
	}

	@Override
	public final void showScreen(@NonNull AdEventListener listener) {
		InterstitialAd ad = interstitialAd;
		// An ad that has already expired is reported as failed with AdError2.EXPIRED through the
		// listener passed in, and show is not called.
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
		// Callbacks read the listener from the base class, not the one given to showScreen, and
		// drop the event when it is null.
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
}
