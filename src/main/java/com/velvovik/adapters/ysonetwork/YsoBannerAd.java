/*
 * Adapts a YsoNetwork banner to the mediation banner flow. Loading is a two-step process. onLoad
 * receives the SDK load result and, on success, calls bannerShow with the request's current
 * activity. onDisplay then stores the produced view and binds this ad to the request, and
 * createView later hands that stored view out with the request's layout params. The request field
 * marks state: non-null means the load outcome is still pending.
 */
package com.velvovik.adapters.ysonetwork;

import android.app.Activity;
import android.view.View;

import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.LoadCallback;
import com.velvovik.mediation.core.MediationRequest;
import com.velvovik.mediation.core.ViewProvider;
import com.ysocorp.ysonetwork.YsoNetwork;
import com.ysocorp.ysonetwork.enums.YNEnumActionError;

import unnamed.AdError2;

public final class YsoBannerAd extends MediatedAd implements
        ViewProvider,
        BiddingAd,
        YsoNetwork.ActionLoad,
        YsoNetwork.ActionDisplay {

    /**
     * Cleared when load fails or the banner is displayed, after which close failures go to the
     * event listener instead.
     */
    public AdRequest2 request;
    /**
     * Used as the placement key for bannerShow.
     */
    public final String auctionId;
    public View bannerView;

    public YsoBannerAd(AdRequest2 request) {
        this.request = request;
        // Falls back to the unit id when no bid auction id is present
        String auctionId = request.getExtra("cas_bid_auction_id");
        if (auctionId == null) auctionId = request.getUnitId();
        this.auctionId = auctionId;
        setUnitId(request.getUnitId());
    }

    @Override
    public final View createView(AdRequest2 adRequest2, AdEventListener adEventListener) {
        View view = this.bannerView;
        // Throws NullPointerException if createView runs before onDisplay has stored a view.
        view.getClass();
        view.setLayoutParams(adRequest2.getAdLayoutParams());
        overrideImpressionHandling(view);
        return view;
    }

    @Override
    public final void onClick() {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdClicked(this);
    }

    @Override
    public final void onClose(boolean displayed, boolean completed) {
        // A close after display produces no event at all, including no dismiss.
        if (displayed) return;
        AdRequest2 request = this.request;
        // Failing to display before binding counts as a load failure; after binding it becomes a
        // show failure.
        if (request != null) {
            request.onLoadFailed(AdError2.NOT_DISPLAYED);
            this.request = null;
            return;
        }
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdShowFailed(AdError2.NOT_DISPLAYED, this);
    }

    @Override
    public final void onDisplay(View view) {
        AdRequest2 request = this.request;
        // Displays after the first are ignored, so the stored view is never replaced.
        if (request == null) return;
        this.request = null;
        this.bannerView = view;
        request.bindAd(this);
    }

    @Override
    public final void onLoad(YNEnumActionError e) {
        AdRequest2 request = this.request;
        if (request == null) return;
        if (e != YNEnumActionError.None) {
            this.request = null;
            request.onLoadFailed(YsoErrorMapper.toAdError(e));
            return;
        }
        // The banner counts as loaded once it has been displayed
        Activity activity = request.getCurrentActivity();
        // Without an activity the request stays pending and no load result is reported.
        if (activity == null) return;
        YsoNetwork.bannerShow(auctionId, this, activity);
    }
}
