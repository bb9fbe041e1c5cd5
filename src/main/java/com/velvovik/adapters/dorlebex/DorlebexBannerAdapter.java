/*
 * Connects a Dorlebex banner to the mediation layer. Load outcomes from the SDK reach loadListener
 * at most once, because each report clears it; impressions and show failures go to whatever
 * listener getListener returns. createView hands back whatever bannerView holds, and destroy
 * detaches that view and posts its SDK destroy through AdsThreads.
 */
package com.velvovik.adapters.dorlebex;

import android.view.View;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.ViewProvider;
import com.velvovik.sdk.base.AdsThreads;

import net.dorlebex.ads.banner.DorlebexBannerAdCallback;
import net.dorlebex.ads.banner.DorlebexBannerView;
import net.dorlebex.sdk.DorlebexError;

import org.jetbrains.annotations.NotNull;

import unnamed.AdError2;

/**
 * Dorlebex banner adapter. Once the banner has loaded, createView hands out bannerView.
 */
public final class DorlebexBannerAdapter extends MediatedAd implements ViewProvider, BiddingAd,
        DorlebexBannerAdCallback {

    /**
     * View returned by createView; destroy sets it to null, so createView returns null afterwards.
     */
    public DorlebexBannerView bannerView;
    /**
     * Pending load request. Loaded, failed-to-load and failed-to-show each report to it and then
     * clear it, so the first outcome wins.
     */
    public AdRequest2 loadListener;
    public boolean loaded;

    @Override
    public void onAdLoaded() {
        // Set before notifying, so code running inside bindAd already sees the banner as
        // loaded.
        loaded = true;
        if (loadListener != null) loadListener.bindAd(this);
        // Cleared so a later load or failure callback cannot notify the same request a second
        // time.
        loadListener = null;
    }

    @Override
    public void onAdFailedToLoad(@NotNull DorlebexError error) {
        if (loadListener != null) loadListener.onLoadFailed(AdapterHelper.mapDorlebexError(error));
        loadListener = null;
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdFailedToShow(@NotNull DorlebexError error) {
        // A show failure that arrives while the load is still pending also settles the load as
        // failed; the same mapped error then goes to the event listener.
        AdError2 cause = AdapterHelper.mapDorlebexError(error);
        if (loadListener != null) loadListener.onLoadFailed(cause);
        loadListener = null;

        AdEventListener listener = getListener();
        if (listener != null) listener.onAdShowFailed(cause, this);
    }

    @Override
    public void onAdImpression() {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdImpression(this);
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public View createView(@NotNull AdRequest2 request, @NotNull AdEventListener listener) {
        return bannerView;
    }

    @Override
    public void destroy() {
        super.destroy();

        // Any created banner posts the deferred destroy of its view. Clearing the reference first means
        // a second destroy posts nothing.
        if (bannerView != null) {
            loaded = false;
            // The lambda captures this local copy because the field is nulled before the posted
            // task runs.
            DorlebexBannerView view = bannerView;
            bannerView = null;
            AdsThreads.post(() -> view.destroy());
        }
    }
}
