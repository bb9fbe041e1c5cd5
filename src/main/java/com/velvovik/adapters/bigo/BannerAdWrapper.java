/*
 * Adapts a loaded BIGO banner to the mediation core. It ties the SDK ad's destroy and expiry to
 * the wrapper's, builds the view at the ad's own size, and forwards SDK interaction callbacks as
 * AdEventListener events. The wrapper registers itself as the SDK interaction listener only inside
 * createView, so click, impression and error callbacks reach the mediation listener only after a
 * view has been requested.
 */
package com.velvovik.adapters.bigo;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.ViewProvider;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdSize;
import sg.bigo.ads.api.BannerAd;

public final class BannerAdWrapper extends MediatedAd implements AdInteractionListener, ViewProvider {

	public final BannerAd bannerAd;

	public BannerAdWrapper(BannerAd bannerAd) {
		this.bannerAd = bannerAd;
	}

	@Override
	public final void destroy() {
		super.destroy();
		bannerAd.destroy();
	}

	@Override
	public final boolean isExpired() {
		return super.isExpired() || bannerAd.isExpired();
	}

	@Override
	public final View createView(@NonNull AdRequest2 request,
						   @NonNull AdEventListener listener) {
		BannerAd ad = bannerAd;
		View adView = ad.adView();
		// The request's maximum layout params have their width and height replaced with the ad's
		// dp size in pixels; at density 2.0 a 320 by 50 dp banner gets 640 by 100 px.
		ViewGroup.LayoutParams layoutParams = request.getMaxLayoutParams();
		layoutParams.width = AdSize.dp2px(request.getContext(), ad.getWidth());
		layoutParams.height = AdSize.dp2px(request.getContext(), ad.getHeight());
		adView.setLayoutParams(layoutParams);
		ad.setAdInteractionListener(this);
		return adView;
	}

	@Override
	public final void onAdOpened() {
	}

	@Override
	public final void onAdClicked() {
		AdEventListener listener = getListener();
		if (listener != null) listener.onAdClicked(this);
	}

	@Override
	public final void onAdError(@NonNull AdError adError) {
		AdEventListener listener = getListener();
		if (listener != null) {
			// An SDK error after the view is built is reported as a show failure, with the BIGO
			// error mapped by AdapterHelper.
			listener.onAdShowFailed(AdapterHelper.mapBigoError(adError), this);
		}
	}

	@Override
	public final void onAdClosed() {
	}

	@Override
	public final void onAdImpression() {
		AdEventListener listener = getListener();
		if (listener != null) listener.onAdImpression(this);
	}
}
