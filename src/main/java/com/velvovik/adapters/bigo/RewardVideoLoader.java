/*
 * Starts a BIGO rewarded video load on construction for the request's unit id, attaching the bid
 * response only when it is non-null and non-empty. createAd wraps the returned SDK ad in a
 * RewardVideoAdWrapper, and deliverAd hands it to the request's AdLoadRequest through onLoaded.
 */
package com.velvovik.adapters.bigo;

import androidx.annotation.NonNull;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.mediation.core.AdLoadRequest2;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationRequest;

import org.json.JSONException;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.RewardVideoAd;
import sg.bigo.ads.api.RewardVideoAdLoader;
import sg.bigo.ads.api.RewardVideoAdRequest;

public final class RewardVideoLoader extends BigoBidAd {

	public RewardVideoLoader(@NonNull AdLoadRequest2 request) throws JSONException {
		this.loadListener = request;

		RewardVideoAdRequest.Builder reqBuilder = new RewardVideoAdRequest
				.Builder()
				.withSlotId(request.getUnitId());
		if (request.getBidResponse() != null && !request.getBidResponse().isEmpty()) {
			reqBuilder.withBid(request.getBidResponse());
		}
		new RewardVideoAdLoader.Builder()
				.withAdLoadListener(this)
				.withExt(AdapterHelper.getMediationExtra(request))
				.build()
				.loadAd(reqBuilder.build());
	}

	@Override
	public final @NonNull MediationAd createAd(@NonNull Ad nativeAd) {
		// The cast throws if the Ad given is not a RewardVideoAd.
		return new RewardVideoAdWrapper((RewardVideoAd) nativeAd);
	}

	@Override
	public final void deliverAd(@NonNull MediationRequest request,
							 @NonNull MediationAd ad) {
		// This cast holds because createAd builds a RewardVideoAdWrapper.
		request.getAdLoadRequest().onLoaded((RewardVideoAdWrapper) ad);
	}
}
