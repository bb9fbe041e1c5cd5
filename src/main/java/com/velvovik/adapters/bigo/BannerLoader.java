/*
 * Starts a BIGO banner load as soon as it is constructed, choosing the requested ad sizes from the
 * mediation request and attaching the bid response when there is one. When the SDK returns an ad,
 * createAd wraps it in a BannerAdWrapper and deliverAd binds that wrapper to the request's
 * AdRequest2.
 */
package com.velvovik.adapters.bigo;

import androidx.annotation.NonNull;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationRequest;

import org.json.JSONException;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdSize;
import sg.bigo.ads.api.BannerAd;
import sg.bigo.ads.api.BannerAdLoader;
import sg.bigo.ads.api.BannerAdRequest;

public final class BannerLoader extends BigoBidAd {

	public BannerLoader(@NonNull AdRequest2 request) throws JSONException {
		this.loadListener = request;

		BannerAdRequest.Builder reqBuilder =
				new BannerAdRequest.Builder().withSlotId(request.getUnitId());
		// Size type 2 asks for a medium rectangle only. Adaptive or inline sizes ask for an
		// adaptive size at the request width, such as 360, followed by the standard banner.
		// Anything else asks for the standard banner alone.
		if (request.getSizeType() == 2) {
			reqBuilder.withAdSizes(AdSize.MEDIUM_RECTANGLE);
		} else if (request.getSize().isAdaptive() || request.getSize().isInline()) {
			reqBuilder.withAdSizes(AdSize.getAdaptiveAdSize(request.getContext(),
					request.getSize().width), AdSize.BANNER);
		} else {
			reqBuilder.withAdSizes(AdSize.BANNER);
		}
		if (request.getBidResponse() != null && !request.getBidResponse().isEmpty()) {
			reqBuilder.withBid(request.getBidResponse());
		}
		new BannerAdLoader.Builder()
				.withAdLoadListener(this)
				.withExt(AdapterHelper.getMediationExtra(request))
				.build()
				.loadAd(reqBuilder.build());
	}

	@Override
	public final @NonNull MediationAd createAd(@NonNull Ad ad) {
		return new BannerAdWrapper((BannerAd) ad);
	}

	@Override
	public final void deliverAd(@NonNull MediationRequest request,
							 @NonNull MediationAd ad) {
		request.getAdRequest().bindAd((BannerAdWrapper) ad);
	}
}
