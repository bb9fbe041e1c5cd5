/*
 * Wraps an SDK native ad as a mediated native ad. The constructor copies the title, description,
 * button text, icon URL and media flags from the ad data once. The create methods later supply the
 * SDK's logo and media views. onRenderedInView registers the rendered views with the SDK, using
 * this object as the interaction listener, and that listener then forwards impressions and clicks.
 */
package com.velvovik.adapters.pangle;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGImageItem;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.velvovik.mediation.MediatedNativeAd;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.sdk.nativead.CASNativeAd;
import com.velvovik.sdk.nativead.CASNativeAdView;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;

public final class PangleNativeAd extends MediatedNativeAd implements PAGNativeAdInteractionListener {

    @NonNull
    public final PAGNativeAd nativeAd;

    public PangleNativeAd(@NonNull PAGNativeAd ad) {
        nativeAd = ad;
        PAGNativeAdData adData = ad.getNativeAdData();

        setHeadline(adData.getTitle());
        setBody(adData.getDescription());
        setCallToAction(adData.getButtonText());

        PAGImageItem icon = adData.getIcon();
        // The icon URI stays null when the SDK gives no icon or the icon has no URL.
        setIconUri(icon != null && icon.getImageUrl() != null ?
                Uri.parse(icon.getImageUrl()) : null);
        setAdLabel(null);

        boolean isVideo = adData.getMediaType() == PAGNativeAdData.PAGNativeMediaType.PAGNativeMediaTypeVideo;
        setHasVideoContent(isVideo);
        setMediaContentHeightRequired(0);
        // Media is reported only when the SDK already has a media view at construction time.
        setHasMediaContent(adData.getMediaView() != null);
        // AdChoices is claimed unconditionally, but createAdChoicesContentView can still return
        // null when the SDK has no logo view.
        setHasAdChoices(true);
    }

    @Override
    public View createAdChoicesContentView(@NonNull Context context) {
        PAGNativeAdData adData = nativeAd.getNativeAdData();
        if (adData != null) {
            View view = adData.getAdLogoView();
            if (view != null) {
                float density = context.getResources().getDisplayMetrics().density;
                // Fixes the logo at 25 by 15 dp converted to pixels; for example, density 2.0
                // gives 50 by 30 px.
                view.setLayoutParams(new FrameLayout.LayoutParams(DensityUtils.roundToInt(density * 25),
                        DensityUtils.roundToInt(density * 15)));
                return view;
            }
        }
        return null;
    }

    @Override
    public View createMediaContentView(@NonNull Context context) {
        PAGNativeAdData adData = nativeAd.getNativeAdData();
        return adData != null ? adData.getMediaView() : null;
    }

    @Override
    public void onRenderedInView(
            @NonNull ViewGroup container,
            @NonNull ViewGroup clickableView,
            @NonNull CASNativeAd nativeAdView,
            @NonNull AdEventListener listener) {
        List<View> creativeViews = new ArrayList<>();
        CASNativeAdView adView = (CASNativeAdView) nativeAdView;
        View callToActionView = adView.getCallToActionView();
        // Only the call-to-action view goes into the creative view list, and it is left out when
        // the layout has none.
        if (callToActionView != null) creativeViews.add(callToActionView);
        // Registers with the SDK so that its show and click callbacks reach onAdShowed and
        // onAdClicked below.
        nativeAd.registerViewForInteraction(container, adView.getClickableViews(), creativeViews,
                null, this);
    }

    @Override
    public void onAdShowed() {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdImpression(this);
    }

    @Override
    public void onAdClicked() {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdClicked(this);
    }

    @Override
    public void onAdDismissed() {
    }
}
