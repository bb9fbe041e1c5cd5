/*
 * Starts a BIGO native ad load on construction. Once an ad arrives, createAd copies its text
 * assets and media metadata into a NativeAdWrapper. Unlike the other formats, the wrapper is set
 * as the SDK interaction listener here in createAd, before any view is rendered. deliverAd then
 * passes the wrapper to the request's native request through onLoaded.
 */
package com.velvovik.adapters.bigo;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.mediation.core.AdLoadRequest;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationRequest;

import org.json.JSONException;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.NativeAd;
import sg.bigo.ads.api.NativeAdLoader;
import sg.bigo.ads.api.NativeAdRequest;

public final class NativeLoader extends BigoBidAd {

	public NativeLoader(@NonNull AdLoadRequest request) throws JSONException {
		this.loadListener = request;

		NativeAdRequest.Builder reqBuilder = new NativeAdRequest.Builder()
				.withSlotId(request.getUnitId());
		if (request.getBidResponse() != null && !request.getBidResponse().isEmpty()) {
			reqBuilder.withBid(request.getBidResponse());
		}
		new NativeAdLoader.Builder()
				.withAdLoadListener(this)
				.withExt(AdapterHelper.getMediationExtra(request))
				.build()
				.loadAd(reqBuilder.build());
	}

	@NonNull
	@Override
	public final MediationAd createAd(@NonNull Ad ad) {
		NativeAd nativeAd = (NativeAd) ad;
		NativeAdWrapper wrapper = new NativeAdWrapper();

		wrapper.nativeAd = nativeAd;
		wrapper.setHeadline(nativeAd.getTitle());
		wrapper.setBody(nativeAd.getDescription());
		wrapper.setCallToAction(nativeAd.getCallToAction());

		String warning = nativeAd.getWarning();
		// The advertiser field shows the warning text when there is one and otherwise falls back
		// to the advertiser name; if both are empty, the advertiser is set to null.
		if (warning == null || warning.isEmpty()) {
			warning = nativeAd.getAdvertiser();
			if (warning.isEmpty()) warning = null;
		}
		wrapper.setAdvertiser(warning);
		wrapper.setHasVideoContent(nativeAd.getCreativeType() == NativeAd.CreativeType.VIDEO);
		// Only a transparent ColorDrawable is set for the icon, marking that one exists. The icon
		// view itself is given to the SDK at registration in NativeAdWrapper.
		if (nativeAd.hasIcon()) {
			wrapper.setIcon(new ColorDrawable(Color.TRANSPARENT));
		}
		wrapper.setMediaContentHeightRequired(0);
		wrapper.setMediaContentAspectRatio(nativeAd.getMediaContentAspectRatio());
		wrapper.setCreativeId(nativeAd.getCreativeId());
		nativeAd.setAdInteractionListener(wrapper);
		return wrapper;
	}

	@Override
	public final void deliverAd(@NonNull MediationRequest request,
							 @NonNull MediationAd ad) {
		request.getNativeRequest().onLoaded((NativeAdWrapper) ad);
	}
}
