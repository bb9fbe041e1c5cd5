/*
 * Adapts a Mintegral interstitial, which may be held as a bidding handler, a non-bidding handler
 * or both, and acts as their shared listener. Resource load success records a creative id and
 * reports the loaded ad to the pending callback; failure reports a mapped error; both clear the
 * callback. showScreen prefers a bid-ready bidding handler, falls back to a ready non-bidding one,
 * and reports NOT_READY otherwise. Show, close and click events go to the current listener, and
 * destroy clears both handler fields and sets their video listeners to null.
 */
package com.velvovik.adapters.mintegral;

import android.app.Activity;

import com.velvovik.mediation.ContextService;
import com.velvovik.mediation.core.AdLoadCallback2;
import com.velvovik.mediation.core.BidResult;
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.strategy.base.BidAdHandler;
import com.mbridge.msdk.out.strategy.base.NonBidAdHandler;

import unnamed.AdError2;

public final class MintegralInterstitial extends com.velvovik.mediation.core.MediatedAd implements BidResult,
        com.velvovik.mediation.core.BiddingAd, NewInterstitialListener {

    public MBNewInterstitialHandler interstitial;
    public AdLoadCallback2 request;

    public MBBidNewInterstitialHandler bidInterstitial;

    /**
     * Campaign success alone is not treated as loaded; only resource success below reports the ad.
     */
    @Override
    public void onLoadCampaignSuccess(MBridgeIds mBridgeIds) {
    }

    @Override
    public void onResourceLoadSuccess(MBridgeIds mBridgeIds) {
        // The bidding handler's creative id wins; the non-bidding one is read only when there is
        // no bidding handler or it returned null.
        String creativeId = null;
        BidAdHandler bidAd = bidInterstitial;
        if (bidAd != null) {
            creativeId = bidAd.getCreativeIdWithUnitId();
        }
        if (creativeId == null) {
            NonBidAdHandler ad = interstitial;
            if (ad != null) {
                creativeId = ad.getCreativeIdWithUnitId();
            }
        }

        setCreativeId(creativeId);
        // The callback is read once into a local and cleared after use, so a second success or a
        // failure after success reports nothing.
        AdLoadCallback2 loadRequest = request;
        if (loadRequest != null) {
            loadRequest.onLoaded(this);
        }
        request = null;
    }

    @Override
    public void onResourceLoadFail(MBridgeIds mBridgeIds, String msg) {
        AdLoadCallback2 loadRequest = request;
        if (loadRequest != null) {
            loadRequest.onLoadFailed(com.velvovik.adapters.applovin.AdapterHelper.mapLoadErrorMessage(msg));
        }
        request = null;
    }

    @Override
    public void onVideoComplete(MBridgeIds mBridgeIds) {
    }

    @Override
    public void onEndcardShow(MBridgeIds mBridgeIds) {
    }

    @Override
    public void showScreen(com.velvovik.mediation.api.AdEventListener adEventListener) {
        try {
            // The cast expects the listener's context service to be a ContextService; any
            // exception from it, or from show, lands in the catch and is reported as a show
            // failure.
            Activity activity = ((ContextService) adEventListener.getContextService()).getActivity();
            BidAdHandler bidAd = bidInterstitial;
            // Example: bidInterstitial set but not bid-ready, with interstitial ready, shows the
            // non-bidding ad; neither ready gives NOT_READY. With no activity the no-argument show
            // is used.
            if (bidAd == null || !bidAd.isBidReady()) {
                NonBidAdHandler basicInterstitial = interstitial;
                if (basicInterstitial != null && basicInterstitial.isReady()) {
                    if (activity != null) {
                        basicInterstitial.show(activity);
                    } else {
                        basicInterstitial.show();
                    }
                } else {
                    adEventListener.onAdShowFailed(AdError2.NOT_READY, this);
                }
                return;
            }
            if (activity != null) {
                bidAd.showFromBid(activity);
            } else {
                bidAd.showFromBid();
            }
        } catch (Throwable e) {
            // A Throwable's message, possibly null, is mapped the same way as an SDK error
            // message.
            adEventListener.onAdShowFailed(com.velvovik.adapters.applovin.AdapterHelper.mapLoadErrorMessage(e.getMessage()), this);
        }
    }

    @Override
    public void onAdShow(MBridgeIds mBridgeIds) {
        com.velvovik.mediation.api.AdEventListener listener = getListener();
        if (listener != null) {
            listener.onAdImpression(this);
        }
    }

    @Override
    public void onShowFail(MBridgeIds mBridgeIds, String msg) {
        com.velvovik.mediation.api.AdEventListener listener = getListener();
        if (listener != null) {
            listener.onAdShowFailed(com.velvovik.adapters.applovin.AdapterHelper.mapLoadErrorMessage(msg), this);
        }
    }

    @Override
    public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        com.velvovik.mediation.api.AdEventListener listener = getListener();
        if (listener != null) {
            listener.onAdClosed(this);
        }
    }

    /**
     * Close with reward is not forwarded; the plain onAdClose above reports the close.
     */
    @Override
    public void onAdCloseWithNIReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
    }

    @Override
    public void onAdClicked(MBridgeIds mBridgeIds) {
        com.velvovik.mediation.api.AdEventListener listener = getListener();
        if (listener != null) {
            listener.onAdClicked(this);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        NonBidAdHandler interstitial = this.interstitial;
        if (interstitial != null) {
            this.interstitial = null;
            interstitial.setInterstitialVideoListener(null);
        }
        BidAdHandler bidInterstitial = this.bidInterstitial;
        if (bidInterstitial != null) {
            this.bidInterstitial = null;
            bidInterstitial.setInterstitialVideoListener(null);
        }
    }
}
