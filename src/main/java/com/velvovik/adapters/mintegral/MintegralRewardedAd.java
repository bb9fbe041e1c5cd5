/*
 * Adapts a rewarded video that may be held by a bidding handler, a regular handler, or both;
 * neither is set inside this class. Load results arrive through RewardVideoListener and complete
 * the BidLoadCallback at most once. Show, click, close and reward events go to the listener
 * returned by getListener. Showing prefers the bid handler when it is ready, then the regular
 * handler, and otherwise reports NOT_READY.
 */
package com.velvovik.adapters.mintegral;

import android.app.Activity;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.mediation.ContextService;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.BidLoadCallback;
import com.velvovik.mediation.core.BidResult;
import com.velvovik.mediation.core.BiddingAd;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;
import com.mbridge.msdk.out.strategy.base.BidAdHandler;
import com.mbridge.msdk.out.strategy.base.NonBidAdHandler;

import unnamed.AdError2;

public final class MintegralRewardedAd extends MediatedAd implements BidResult, BiddingAd, RewardVideoListener {

    public MBRewardVideoHandler rewardVideoHandler;
    public MBBidRewardVideoHandler bidRewardVideoHandler;
    public BidLoadCallback loadCallback;

    @Override
    public void destroy() {
        super.destroy();
        NonBidAdHandler rewardVideoHandler = this.rewardVideoHandler;
        // Each handler's field is cleared and its listener removed, so later SDK events no longer
        // reach this object.
        if (rewardVideoHandler != null) {
            this.rewardVideoHandler = null;
            rewardVideoHandler.setRewardVideoListener(null);
        }
        BidAdHandler bidRewardVideoHandler = this.bidRewardVideoHandler;
        if (bidRewardVideoHandler != null) {
            this.bidRewardVideoHandler = null;
            bidRewardVideoHandler.setRewardVideoListener(null);
        }
    }

    @Override
    public void showScreen(AdEventListener listener) {
        try {
            // The activity comes from the listener's ContextService; when it is null, the
            // handler's no-argument show is used instead.
            Activity activity = ((ContextService) listener.getContextService()).getActivity();
            BidAdHandler bidAd = bidRewardVideoHandler;
            // The bid handler wins only when it reports isBidReady; otherwise the regular handler
            // is tried under the same rule.
            if (bidAd != null && bidAd.isBidReady()) {
                if (activity != null) {
                    bidAd.showFromBid(activity);
                } else {
                    bidAd.showFromBid();
                }
                return;
            }

            NonBidAdHandler ad = rewardVideoHandler;
            if (ad != null && ad.isReady()) {
                if (activity != null) {
                    ad.show(activity);
                } else {
                    ad.show();
                }
                return;
            }
            listener.onAdShowFailed(AdError2.NOT_READY, this);
        } catch (Throwable error) {
            // Any exception thrown while showing, including a failed cast, is reported as a show
            // failure built from its message.
            listener.onAdShowFailed(AdapterHelper.mapLoadErrorMessage(error.getMessage()), this);
        }
    }

    @Override
    public void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
        String creativeId = null;
        // The creative id comes from the bid handler first and falls back to the regular handler
        // when that yields null.
        BidAdHandler bidAd = bidRewardVideoHandler;
        if (bidAd != null) {
            creativeId = bidAd.getCreativeIdWithUnitId();
        }
        if (creativeId == null) {
            NonBidAdHandler ad = rewardVideoHandler;
            if (ad != null) {
                creativeId = ad.getCreativeIdWithUnitId();
            }
        }
        setCreativeId(creativeId);

        BidLoadCallback loadCallback = this.loadCallback;
        if (loadCallback != null) {
            loadCallback.onLoaded(this);
        }
        // Clearing the callback means a later success or failure event is ignored.
        this.loadCallback = null;
    }

    @Override
    public void onLoadSuccess(MBridgeIds mBridgeIds) {
    }

    @Override
    public void onVideoLoadFail(MBridgeIds mBridgeIds, String errorMSG) {
        BidLoadCallback loadCallback = this.loadCallback;
        if (loadCallback != null) {
            loadCallback.onLoadFailed(AdapterHelper.mapLoadErrorMessage(errorMSG));
        }
        this.loadCallback = null;
    }

    @Override
    public void onAdShow(MBridgeIds mBridgeIds) {
        AdEventListener listener = getListener();
        if (listener != null) {
            listener.onAdShown(this);
        }
    }

    @Override
    public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        AdEventListener listener = getListener();
        if (listener == null) {
            return;
        }
        // The reward is sent before the close, and only when the view was completed; with no
        // listener neither is sent.
        if (rewardInfo.isCompleteView()) {
            listener.onAdRewarded(this);
        }
        listener.onAdClosed(this);
    }

    @Override
    public void onVideoAdClicked(MBridgeIds mBridgeIds) {
        AdEventListener listener = getListener();
        if (listener != null) {
            listener.onAdClicked(this);
        }
    }

    @Override
    public void onVideoComplete(MBridgeIds mBridgeIds) {
    }

    @Override
    public void onEndcardShow(MBridgeIds mBridgeIds) {
    }

    @Override
    public void onShowFail(MBridgeIds mBridgeIds, String errorMSG) {
        AdEventListener listener = getListener();
        if (listener != null) {
            // Show failures from the SDK use the same message mapping as load failures.
            listener.onAdShowFailed(AdapterHelper.mapLoadErrorMessage(errorMSG), this);
        }
    }
}
