/*
 * Turns Maticoo banner callbacks into mediation events for one MaticooBanner. Load callbacks
 * report to the request once and then drop it. Click, close, show and show-failure callbacks go to
 * whatever listener the banner holds at that moment, and are skipped while it has none.
 */
package com.velvovik.adapters.maticoo;

import android.view.View;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.AdRequest2;
import com.maticoo.sdk.ad.banner.BannerAdListener;

public final class MaticooBannerListener extends BannerAdListener {

    /**
     * Not final: set to null after the first load outcome so that only one of bindAd or
     * onLoadFailed reaches the request.
     */
    public AdRequest2 request;
    public final MaticooBanner banner;

    public MaticooBannerListener(AdRequest2 request, MaticooBanner banner) {
        super();
        this.banner = banner;
        this.request = request;
    }

    @Override
    public void onBannerAdClicked(String placementId) {
        AdEventListener listener = banner.getListener();
        if (listener != null) {
            // A click is forwarded through both onAdClicked and onAdShown, in that order.
            listener.onAdClicked(banner);
            listener.onAdShown(banner);
        }
    }

    @Override
    public void onBannerAdClosed(String placementId) {
        AdEventListener listener = banner.getListener();
        if (listener != null) {
            listener.onAdClosed(banner);
        }
    }

    @Override
    public void onBannerAdFailed(String placementId, com.maticoo.sdk.ad.utils.error.Error error) {
        if (request != null) {
            request.onLoadFailed(AdapterHelper.mapMaticooError(error));
        }
        // A failure after a ready, or a second failure, finds request null and reports nothing.
        request = null;
    }

    @Override
    public void onBannerAdReady(String placementId, View view) {
        if (request != null) {
            request.bindAd(banner);
        }
        request = null;
    }

    @Override
    public void onBannerAdShow(String placementId) {
        AdEventListener listener = banner.getListener();
        if (listener != null) {
            // The SDK's show callback is reported as an impression, while onAdShown is sent from
            // the click handler above.
            listener.onAdImpression(banner);
        }
    }

    @Override
    public void onBannerAdShowFailed(String placementId, com.maticoo.sdk.ad.utils.error.Error error) {
        AdEventListener listener = banner.getListener();
        if (listener != null) {
            listener.onAdShowFailed(AdapterHelper.mapMaticooError(error), banner);
        }
    }
}
