/*
 * Starts a BIGO splash ad load on construction. Along with the unit id and any non-empty bid
 * response, it sends the app's logo resource and the app name from the request's bid services. The
 * loaded ad is wrapped in a SplashAdWrapper and passed to the request's AdLoadRequest through
 * onLoaded.
 */
package com.velvovik.adapters.bigo;

import androidx.annotation.NonNull;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.mediation.core.AdLoadRequest2;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationRequest;

import org.json.JSONException;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.SplashAd;
import sg.bigo.ads.api.SplashAdLoader;
import sg.bigo.ads.api.SplashAdRequest;

public final class SplashLoader extends BigoBidAd {

	public SplashLoader(@NonNull AdLoadRequest2 request) throws JSONException {
		this.loadListener = request;

		SplashAdRequest.Builder reqBuilder = new SplashAdRequest.Builder()
				.withSlotId(request.getUnitId())
				.withAppLogo(request.getContext().getApplicationInfo().logo)
				.withAppName(request.getBidServices().appName);
		if (request.getBidResponse() != null && !request.getBidResponse().isEmpty()) {
			reqBuilder.withBid(request.getBidResponse());
		}
		new SplashAdLoader.Builder()
				.withAdLoadListener(this)
				.withExt(AdapterHelper.getMediationExtra(request))
				.build()
				.loadAd(reqBuilder.build());
	}

	@Override
	public final @NonNull MediationAd createAd(@NonNull Ad nativeAd) {
		return new SplashAdWrapper((SplashAd) nativeAd);
	}

	@Override
	public final void deliverAd(@NonNull MediationRequest request,
							 @NonNull MediationAd ad) {
		request.getAdLoadRequest().onLoaded((SplashAdWrapper) ad);
	}
}
