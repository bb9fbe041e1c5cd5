/*
 * Wraps a banner from the IronSource ads SDK as a mediated ad. The loader callbacks deliver either
 * the loaded BannerAdView or an error. On success the view is stored, this object becomes its
 * event listener, and the pending request is bound once and then cleared. Show and click events
 * from the view go to the mediation listener. createView hands out the stored view, and destroy
 * detaches and destroys it.
 */
package com.velvovik.adapters.ironsource.demand;

import android.view.View;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.ViewProvider;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ironsourceads.banner.BannerAdLoaderListener;
import com.unity3d.ironsourceads.banner.BannerAdView;
import com.unity3d.ironsourceads.banner.BannerAdViewListener;

import java.util.Objects;

public final class IronSourceBannerAd extends MediatedAd implements ViewProvider, BiddingAd, BannerAdLoaderListener, BannerAdViewListener {

    public BannerAdView bannerView;
    public AdRequest2 loadCallback;

    @Override
    public View createView(AdRequest2 request, AdEventListener listener) {
        var view = bannerView;
        // createView needs a loaded banner: before onBannerAdLoaded or after destroy, bannerView
        // is null and this throws NullPointerException.
        Objects.requireNonNull(view);
        return view;
    }

    @Override
    public void destroy() {
        super.destroy();
        var view = bannerView;
        if (view != null) {
            // The field is cleared first, so a second destroy call finds null and does nothing.
            bannerView = null;
            view.setListener(null);
            view.destroy();
        }
    }

    @Override
    public void onBannerAdLoaded(BannerAdView bannerAd) {
        this.bannerView = bannerAd;
        bannerAd.setListener(this);
        // The SDK's ad id becomes the creative id before the request is bound, so it is already
        // set when the request receives this ad.
        setCreativeId(bannerAd.getAdInfo().getAdId());

        var cb = loadCallback;
        if (cb != null) cb.bindAd(this);
        // Clearing the callback means the request gets at most one answer, even if a later load
        // result arrives.
        loadCallback = null;
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
        var cb = loadCallback;
        if (cb != null) cb.onLoadFailed(AdapterHelper.mapIronSourceErrorObj(ironSourceError));
        loadCallback = null;
    }

    @Override
    public void onBannerAdShown(BannerAdView bannerAd) {
        var listener = getListener();
        if (listener != null) listener.onAdImpression(this);
    }

    @Override
    public void onBannerAdClicked(BannerAdView bannerAd) {
        var listener = getListener();
        if (listener != null) listener.onAdClicked(this);
    }
}
