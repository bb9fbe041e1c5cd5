/*
 * Starts a BIGO interstitial load on construction, for the request's unit id and, when present,
 * its bid response. The loaded SDK ad becomes an InterstitialAdWrapper in createAd, and deliverAd
 * hands it to the request's AdLoadRequest through onLoaded.
 */
package com.velvovik.adapters.bigo;

import androidx.annotation.NonNull;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.mediation.core.AdLoadRequest2;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationRequest;

import org.json.JSONException;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.InterstitialAd;
import sg.bigo.ads.api.InterstitialAdLoader;
import sg.bigo.ads.api.InterstitialAdRequest;

public final class InterstitialLoader extends BigoBidAd {

	public InterstitialLoader(@NonNull AdLoadRequest2 request) throws JSONException {
		// The load listener is set before loadAd runs, so it is already in place for any callback
		// the load triggers.
		this.loadListener = request;

		InterstitialAdRequest.Builder reqBuilder = new InterstitialAdRequest
				.Builder()
				.withSlotId(request.getUnitId());
		// An empty bid response is treated like a missing one, and no bid is attached.
		if (request.getBidResponse() != null && !request.getBidResponse().isEmpty()) {
			reqBuilder.withBid(request.getBidResponse());
		}
		new InterstitialAdLoader.Builder()
				.withAdLoadListener(this)
				.withExt(AdapterHelper.getMediationExtra(request))
				.build()
				.loadAd(reqBuilder.build());
	}

	@Override
	public final @NonNull MediationAd createAd(@NonNull Ad nativeAd) {
		return new InterstitialAdWrapper((InterstitialAd) nativeAd);
	}

	@Override
	public final void deliverAd(@NonNull MediationRequest request,
							 @NonNull MediationAd ad) {
		request.getAdLoadRequest().onLoaded((InterstitialAdWrapper) ad);
	}
}
