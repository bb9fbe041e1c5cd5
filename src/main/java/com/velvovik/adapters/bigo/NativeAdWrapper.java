/*
 * Adapts a BIGO native ad to the mediation native-ad model. It supplies the media and ad-choices
 * views the native layout asks for, and on render it tags the layout's asset views and registers
 * them with the SDK ad for interaction. The loader fills in the SDK ad after construction and
 * destroy clears it, after which isExpired returns true. Clicks, impressions and errors go to the
 * base class's listener, while opening and closing send nothing.
 */
package com.velvovik.adapters.bigo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.mediation.MediatedNativeAd;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.sdk.nativead.CASNativeAd;
import com.velvovik.sdk.nativead.CASNativeAdView;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdOptionsView;
import sg.bigo.ads.api.MediaView;
import sg.bigo.ads.api.NativeAd;

import unnamed.Assertions;
import unnamed.DensityUtils;

public final class NativeAdWrapper extends MediatedNativeAd implements AdInteractionListener {

	public NativeAd nativeAd;
	public MediaView mediaView;

	public NativeAdWrapper() {}

	@Override
	public final void destroy() {
		super.destroy();
		if (nativeAd != null) nativeAd.destroy();
		nativeAd = null;
	}

	@Override
	public final boolean isExpired() {
		return super.isExpired() || nativeAd == null || nativeAd.isExpired();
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
	}

	@Nullable
	@Override
	public final View createMediaContentView(@NonNull Context context) {
		// Later calls return the same MediaView, and that is the one passed to
		// registerViewForInteraction.
		if (mediaView != null) return mediaView;
		return mediaView = new MediaView(context);
	}

	@Nullable
	@Override
	public final View createAdChoicesContentView(@NonNull Context context) {
		AdOptionsView adOptionsView = new AdOptionsView(context);
		// The ad choices view is 20 dp square converted to pixels; at density 3.0 that is 60 by
		// 60.
		int sizeDp = DensityUtils.roundToInt(context.getResources()
				.getDisplayMetrics().density * 20f);
		adOptionsView.setLayoutParams(new FrameLayout.LayoutParams(sizeDp, sizeDp));
		return adOptionsView;
	}

	@Override
	public final void onRenderedInView(@NonNull ViewGroup rootLayout,
								 @NonNull ViewGroup clickableArea,
								 @NonNull CASNativeAd rentAdView,
								 @NonNull AdEventListener listener) {
		NativeAd nativeAd = this.nativeAd;
		if (nativeAd != null) {
			// An ad that expired before rendering is reported through onAdExpired and is not
			// registered.
			if (nativeAd.isExpired()) {
				listener.onAdExpired(this);
				return;
			}
			CASNativeAdView nativeAdView = (CASNativeAdView) rentAdView;
			// Asset views are tagged with their role before registering them
			View headline = nativeAdView.getHeadlineView();
			if (headline != null) {
				headline.setTag(2);
			}
			View body = nativeAdView.getBodyView();
			if (body != null) {
				body.setTag(6);
			}
			View cta = nativeAdView.getCallToActionView();
			if (cta != null) {
				cta.setTag(7);
			}
			View advertiser = nativeAdView.getAdvertiserView();
			if (advertiser != null) {
				// The advertiser view's tag depends on whether the ad has warning text, which
				// matches NativeLoader putting a non-empty warning into the advertiser field in
				// place of the advertiser name.
				advertiser.setTag(nativeAd.getWarning().isEmpty() ? 3 : 8);
			}
			ViewGroup adChoicesView = nativeAdView.getAdChoicesView();
			// Only an AdOptionsView found as the first child of the ad choices container is passed
			// on; anything else is passed as null.
			View adChoices = adChoicesView != null ? adChoicesView.getChildAt(0) : null;
			nativeAd.registerViewForInteraction(rootLayout, mediaView,
					nativeAdView.getIconView(),
					adChoices instanceof AdOptionsView ? (AdOptionsView) adChoices : null,
					nativeAdView.getClickableViews());
		} else {
			Assertions.fail();
		}
	}

}
