package com.velvovik.adapters.bigo;

import androidx.annotation.NonNull;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.mediation.ContextService;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.BidResult;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.SplashAd;
import sg.bigo.ads.api.SplashAdInteractionListener;

import unnamed.AdError2;

/**
 * Wraps a BIGO splash ad. Dismissal is reported when the ad is skipped or finishes, not when it
 * closes.
 */
public final class SplashAdWrapper extends MediatedAd implements BidResult,
		SplashAdInteractionListener {

	public final SplashAd splashAd;

	public SplashAdWrapper(SplashAd splashAd) {
		this.splashAd = splashAd;
	}

	@Override
	public final void destroy() {
		// Base teardown runs first, then the SDK ad is released.
		super.destroy();
		splashAd.destroy();
	}

	@Override
	public final boolean isExpired() {
		return super.isExpired() || splashAd.isExpired();
	}

	@Override
	public final void showScreen(@NonNull AdEventListener listener) {
		SplashAd ad = splashAd;
		// An expired ad is reported as EXPIRED to the given listener and is never shown.
		if (ad.isExpired()) {
			listener.onAdShowFailed(AdError2.EXPIRED, this);
			return;
		}
		// The listener is attached before show so that open and impression callbacks reach this
		// wrapper.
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

	/**
	 * A splash ad that played to its end is dismissed, as a skipped one is.
	 */
	@Override
	public final void onAdFinished() {
		AdEventListener listener = getListener();
		if (listener != null) listener.onAdDismissed(this);
	}

	@Override
	public final void onAdSkipped() {
		AdEventListener listener = getListener();
		if (listener != null) listener.onAdDismissed(this);
	}

	/**
	 * Closing sends no event, since dismissal comes from onAdSkipped or onAdFinished.
	 */
	@Override
	public final void onAdClosed() {
	}
}
