/*
 * Wraps a loaded SDK banner as a mediated ad that supplies its view and forwards SDK impression
 * and click events to the mediation listener. createView must run before any events arrive,
 * because it registers this object as the SDK interaction listener. destroy releases both the
 * mediation state and the SDK banner.
 */
package com.velvovik.adapters.pangle;

import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.ViewProvider;

public final class PangleBannerAd extends MediatedAd implements ViewProvider, PAGBannerAdInteractionListener {

    @NonNull public final PAGBannerAd bannerAd;

    public PangleBannerAd(@NonNull PAGBannerAd bannerAd) {
        this.bannerAd = bannerAd;
    }

    @Override
    public View createView(@NonNull AdRequest2 adRequest, @NonNull AdEventListener listener) {
        PAGBannerAd bannerAd = this.bannerAd;
        bannerAd.setAdInteractionListener(this);
        View bannerView = bannerAd.getBannerView();
        // Sizes the SDK view with the layout params the request asks for.
        bannerView.setLayoutParams(adRequest.getAdLayoutParams());
        return bannerView;
    }

    @Override
    public void destroy() {
        super.destroy();
        bannerAd.destroy();
    }

    @Override
    public void onAdShowed() {
        AdEventListener listener = getListener();
        // getListener may return null before the ad is bound or after destroy; events arriving
        // then are dropped.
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
