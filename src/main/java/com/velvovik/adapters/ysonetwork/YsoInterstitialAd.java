/*
 * Adapts YsoNetwork full-screen ads to the mediation screen-ad flow. The constructor takes the
 * auction id, unit id and cost per mille from the request. onLoad reports the SDK load result
 * once. showScreen displays the ad by auction id, and the SDK display, click and close callbacks
 * are mapped to impression, click, reward, dismiss or show-failure events on the current listener.
 * YsoRewardedAd reuses everything here except showScreen.
 */
package com.velvovik.adapters.ysonetwork;

import android.app.Activity;
import android.view.View;

import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.ScreenAdRequest;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.BidResult;
import com.velvovik.mediation.core.BiddingAd;
import com.ysocorp.ysonetwork.YsoNetwork;
import com.ysocorp.ysonetwork.enums.YNEnumActionError;

import unnamed.AdError2;

public class YsoInterstitialAd extends MediatedAd implements
        BidResult,
        BiddingAd,
        YsoNetwork.ActionLoad,
        YsoNetwork.ActionDisplay {

    /**
     * Cleared on the first onLoad, so any later load callbacks are ignored.
     */
    public ScreenAdRequest request;
    public final String auctionId;

    public YsoInterstitialAd(ScreenAdRequest request) {
        this.request = request;
        // Falls back to the unit id when no bid auction id is present
        String auctionId = request.getExtra("cas_bid_auction_id");
        if (auctionId == null) auctionId = request.getUnitId();
        this.auctionId = auctionId;
        setUnitId(request.getUnitId());
        setCostPerMille(request.getCostPerMille());
        // Revenue precision is fixed at 1 for every ad of this type.
        setRevenuePrecision(1);
    }

    @Override
    public void showScreen(AdEventListener adEventListener) {
        Activity activity = adEventListener.getActivity(this);
        // Without an activity nothing is shown and the listener is not told.
        if (activity == null) return;
        YsoNetwork.interstitialShow(auctionId, this, activity);
    }

    @Override
    public final void onClick() {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdClicked(this);
    }

    @Override
    public final void onClose(boolean displayed, boolean completed) {
        AdEventListener listener = getListener();
        if (listener == null) return;
        if (displayed) {
            // A completed display reports a reward before the dismiss, for interstitials as well
            // as for the rewarded subclass.
            if (completed) listener.onAdRewarded(this);
            listener.onAdDismissed(this);
        } else {
            // A close that never displayed is a show failure with NOT_DISPLAYED.
            listener.onAdShowFailed(AdError2.NOT_DISPLAYED, this);
        }
    }

    @Override
    public final void onDisplay(View view) {
        AdEventListener listener = getListener();
        // The SDK display callback is reported as an impression; there is no separate shown event.
        if (listener != null) listener.onAdImpression(this);
    }

    @Override
    public final void onLoad(YNEnumActionError e) {
        ScreenAdRequest request = this.request;
        if (request == null) return;
        // The request is cleared before reporting so a re-entrant or repeated callback cannot
        // report twice.
        this.request = null;
        if (e == YNEnumActionError.None) {
            request.onLoaded(this);
        } else {
            request.onLoadFailed(YsoErrorMapper.toAdError(e));
        }
    }
}
