/*
 * Loads a Yandex banner for a mediation request and exposes it as a view. onLoadRequest first
 * checks that a new BannerAdView can be made visible. It then stores the request and view, sizes
 * the view and starts the load with this object as event listener. onAdLoaded records the creative
 * id and binds this ad to the stored request, while onAdFailedToLoad maps the error; both clear
 * the request so only the first outcome is reported. createView returns the stored view, and
 * destroy detaches and destroys it.
 */
package com.velvovik.adapters.yango;

import android.app.Application;
import android.view.View;

import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.AdContentListener;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.MediationRequest;
import com.velvovik.mediation.core.ViewProvider;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import unnamed.AdError2;

public final class BannerAdAdapter extends MediatedAd implements
        ViewProvider, AdContentListener, BannerAdEventListener {

    /**
     * Pending banner request, set only when the visibility check passes and cleared after the
     * first load outcome.
     */
    public AdRequest2 request;
    public BannerAdView bannerView;

    public BannerAdAdapter() {
    }

    @Override
    public final View createView(AdRequest2 request, AdEventListener eventListener) {
        request.getClass();
        BannerAdView bannerAdView = this.bannerView;
        // Throws NullPointerException before a successful onLoadRequest or after destroy; layout
        // params are reset to the request's maximum on each call.
        bannerAdView.getClass();
        bannerAdView.setLayoutParams(request.getMaxLayoutParams());
        return bannerAdView;
    }

    @Override
    public final void destroy() {
        super.destroy();
        BannerAdView bannerAdView = this.bannerView;
        if (bannerAdView != null) {
            this.bannerView = null;
            // The event listener is cleared before destroy so no further banner events reach this
            // adapter.
            bannerAdView.setBannerAdEventListener(null);
            bannerAdView.destroy();
        }
    }

    @Override
    public final void onLoadRequest(MediationRequest request) {
        request.getClass();
        AdRequest2 bannerRequest = request.getAdRequest();
        Application context = request.getContext();
        BannerAdView bannerAdView = new BannerAdView(context);
        // A view that stays hidden after being made visible is blocked by the system
        bannerAdView.setVisibility(View.VISIBLE);
        if (bannerAdView.getVisibility() != View.VISIBLE) {
            // No banner request is stored on this path, so the failure goes through the mediation
            // request with error code 2.
            request.onLoadFailed(new AdError2(2, "Ad blocked by OS"));
        } else {
            this.request = bannerRequest;
            this.bannerView = bannerAdView;
            bannerAdView.setAdSize(YangoAdUtils.bannerSize(bannerRequest));
            bannerAdView.setBannerAdEventListener(this);
            // The ad size comes from YangoAdUtils.bannerSize, while the layout params allow the
            // request's maximum area.
            bannerAdView.setLayoutParams(bannerRequest.getMaxLayoutParams());
            bannerAdView.loadAd(YangoAdUtils.adRequest(request));
        }
    }

    @Override
    public final void onAdClicked() {
        AdEventListener eventListener = getListener();
        if (eventListener != null) eventListener.onAdClicked(this);
    }

    @Override
    public final void onAdFailedToLoad(AdRequestError adRequestError) {
        adRequestError.getClass();
        AdRequest2 request = this.request;
        if (request != null) YangoAdUtils.reportLoadError(request, adRequestError);
        this.request = null;
    }

    @Override
    public final void onAdLoaded() {
        BannerAdView bannerAdView = this.bannerView;
        // Stays null when the view has been destroyed or carries no ad info, and null is then
        // passed to setCreativeId.
        String creativeId = null;
        if (bannerAdView != null) {
            AdInfo adInfo = bannerAdView.getAdInfo();
            if (adInfo != null) {
                creativeId = YangoAdUtils.extractCreativeId(adInfo);
            }
        }
        setCreativeId(creativeId);
        AdRequest2 request = this.request;
        if (request != null) request.bindAd(this);
        this.request = null;
    }

    @Override
    public final void onImpression(ImpressionData impressionData) {
        YangoAdUtils.reportImpression(this, impressionData);
    }
}
