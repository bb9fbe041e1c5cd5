/*
 * Adapts a Vungle banner to the mediation layer. onLoadRequest picks a Vungle size, builds a
 * VungleBannerView, registers this object as its listener and starts loading with the bid
 * response. Load outcomes go to the pending request in the request field, which is cleared after
 * the first success or failure so it is reported once. createView hands over the loaded view, so
 * it must follow onLoadRequest. destroy detaches the listener and posts the view through
 * AdsThreads, while click, impression and play-failure events go to the listener from getListener
 * when one is set.
 */
package com.velvovik.adapters.vungle;

import android.view.View;
import android.view.ViewGroup;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.AdContentListener;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.LoadCallback;
import com.velvovik.mediation.core.MediationRequest;
import com.velvovik.mediation.core.ViewProvider;
import com.velvovik.sdk.base.AdsThreads;
import com.vungle.ads.BannerAdListener;
import com.vungle.ads.BaseAd;
import com.vungle.ads.VungleAdSize;
import com.vungle.ads.VungleAds;
import com.vungle.ads.VungleBannerView;
import com.vungle.ads.VungleError;

import unnamed.BannerSize;
import unnamed.ViewRunnable;

public final class VungleBannerAdapter extends MediatedAd
        implements BannerAdListener, ViewProvider, AdContentListener {

    /**
     * Set at the end of onLoadRequest and cleared by destroy; createView relies on it being
     * non-null.
     */
    public VungleBannerView bannerView;
    /**
     * Pending load callback, non-null only between onLoadRequest and the first onAdLoaded or
     * onAdFailedToLoad.
     */
    public AdRequest2 request;

    public VungleBannerAdapter() {
    }

    @Override
    public final View createView(AdRequest2 request, AdEventListener eventListener) {
        // The getClass() calls act as null checks: a null argument throws NullPointerException
        // here rather than later.
        request.getClass();
        VungleBannerView bannerView = this.bannerView;
        // Throws NullPointerException if called before onLoadRequest or after destroy, since the
        // field is then null.
        bannerView.getClass();
        return bannerView;
    }

    @Override
    public final void destroy() {
        super.destroy();
        VungleBannerView bannerView = this.bannerView;
        if (bannerView != null) {
            // The field is cleared and the listener detached first, so a repeated destroy does
            // nothing and no further banner events reach this adapter.
            this.bannerView = null;
            bannerView.setAdListener(null);
            // The detached view is handed to a ViewRunnable posted through AdsThreads instead of
            // being handled inline.
            AdsThreads.post(new ViewRunnable(bannerView, 5));
        }
    }

    @Override
    public final void onLoadRequest(MediationRequest request) {
        request.getClass();
        AdRequest2 eventListener = request.getAdRequest();
        this.request = eventListener;
        ViewGroup.LayoutParams layoutParams = null;

        BannerSize size = eventListener.getSize();
        int i;
        VungleAdSize adSize;
        // Flexible sizes are used only for inline placements
        if ((size.isAdaptive() || size.isInline()) && VungleAds.Companion.isInline(request.getUnitId())) {
            // Inline path: the view may grow to the request's max layout params, and the Vungle
            // size is built from the requested width and height, such as 320 by 50.
            layoutParams = eventListener.getMaxLayoutParams();
            adSize = VungleAdSize.Companion.getAdSizeWithWidthAndHeight(size.width, size.height);
        } else {
            layoutParams = eventListener.getAdLayoutParams();
            // Fixed path: size type 1 gives a leaderboard, 2 an MREC, and any other value,
            // including 0, the standard banner.
            i = eventListener.getSizeType();
            if (i == 1) {
                adSize = VungleAdSize.BANNER_LEADERBOARD;
            } else if (i == 2) {
                adSize = VungleAdSize.MREC;
            } else {
                adSize = VungleAdSize.BANNER;
            }
        }
        VungleBannerView vgBanner = new VungleBannerView(
                request.getContext(),
                request.getUnitId(),
                adSize
        );
        // The listener is set before load so that callbacks triggered by the load reach this
        // adapter.
        vgBanner.setAdListener(this);
        vgBanner.setLayoutParams(layoutParams);

        // The bid response goes straight to load, and the view is stored in bannerView only after
        // load has been started.
        vgBanner.load(request.getBidResponse());
        bannerView = vgBanner;
    }

    @Override
    public final void onAdClicked(BaseAd baseAd) {
        baseAd.getClass();
        AdEventListener eventListener = getListener();
        if (eventListener != null) eventListener.onAdClicked(this);
    }

    /**
     * Start, end and leave-application events are not forwarded; only the null check runs.
     */
    @Override
    public final void onAdEnd(BaseAd baseAd) {
        baseAd.getClass();
    }

    @Override
    public final void onAdFailedToLoad(BaseAd baseAd, VungleError vungleError) {
        baseAd.getClass();
        vungleError.getClass();
        // Reports only when a request is pending, then clears it so a later failure or success is
        // not reported again.
        LoadCallback request = this.request;
        if (request != null) {
            request.onError(AdapterHelper.mapVungleError(vungleError));
        }
        this.request = null;
    }

    @Override
    public final void onAdFailedToPlay(BaseAd baseAd, VungleError vungleError) {
        baseAd.getClass();
        vungleError.getClass();
        AdEventListener eventListener = getListener();
        if (eventListener != null) {
            // Show failures go to the event listener, not the load callback, with the error mapped
            // by AdapterHelper.
            eventListener.onAdShowFailed(AdapterHelper.mapVungleError(vungleError), this);
        }
    }

    @Override
    public final void onAdImpression(BaseAd baseAd) {
        baseAd.getClass();
        AdEventListener eventListener = getListener();
        if (eventListener != null) eventListener.onAdImpression(this);
    }

    @Override
    public final void onAdLeftApplication(BaseAd baseAd) {
        baseAd.getClass();
    }

    @Override
    public final void onAdLoaded(BaseAd baseAd) {
        baseAd.getClass();
        // The creative id is recorded before bindAd, so it is already set when the request binds
        // this ad.
        setCreativeId(baseAd.getCreativeId());
        AdRequest2 request = this.request;
        if (request != null) request.bindAd(this);
        this.request = null;
    }

    @Override
    public final void onAdStart(BaseAd baseAd) {
        baseAd.getClass();
    }

}
