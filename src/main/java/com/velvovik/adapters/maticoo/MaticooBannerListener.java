package com.velvovik.adapters.maticoo;

import android.view.View;

import com.velvovik.mediation.api.a;
import com.velvovik.mediation.core.n;
import com.maticoo.sdk.ad.banner.BannerAdListener;

/**
 * Routes Maticoo banner callbacks to the pending load request, or after loading to the banner's
 * current listener.
 */
public final class MaticooBannerListener extends BannerAdListener {

    /**
     * This is cleared after the first ready or failed callback, so the request gets at most one
     * load result.
     */
    public n request;
    public final MaticooBanner banner;

    public MaticooBannerListener(n request, MaticooBanner banner) {
        super();
        this.banner = banner;
        this.request = request;
    }

    @Override
    public void onBannerAdClicked(String placementId) {
        a listener = banner.getListener();
        if (listener != null) {
            // A click is forwarded through both l and a, in that order.
            listener.l(banner);
            listener.a(banner);
        }
    }

    @Override
    public void onBannerAdClosed(String placementId) {
        a listener = banner.getListener();
        if (listener != null) {
            listener.K(banner);
        }
    }

    @Override
    public void onBannerAdFailed(String placementId, com.maticoo.sdk.ad.utils.error.Error error) {
        // Once a result has been delivered the request is null, and later failures are ignored.
        if (request != null) {
            request.F(com.velvovik.adapters.applovin.c.u(error));
        }
        request = null;
    }

    @Override
    public void onBannerAdReady(String placementId, View view) {
        if (request != null) {
            request.V(banner);
        }
        request = null;
    }

    @Override
    public void onBannerAdShow(String placementId) {
        a listener = banner.getListener();
        if (listener != null) {
            listener.q(banner);
        }
    }

    @Override
    public void onBannerAdShowFailed(String placementId, com.maticoo.sdk.ad.utils.error.Error error) {
        a listener = banner.getListener();
        if (listener != null) {
            // Show failures go to the banner's listener rather than the request, which is cleared
            // once loading ends.
            listener.s(com.velvovik.adapters.applovin.c.u(error), banner);
        }
    }
}
