// Part of the stand-in for Mintegral's SDK (com.mbridge.msdk), which no registry serves: the
// interstitial and rewarded handlers' shared work. A load answers by SdkState.loadError; a loaded
// ad is ready until shown; show puts a TextView "Mintegral ad <unitId>" in a dialog over the
// activity and registers it as SdkState.getShowing(). Events go to whichever listener is set.
// The handlers' public calls live here too: Handler (creative id, listeners), NonBidHandler
// (load, isReady, show) and BidHandler (loadFromBid, isBidReady, showFromBid), each handing on
// to a FullScreenAd; the four handler classes add only their constructors.
package com.mbridge.msdk.internal;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;
import com.mbridge.msdk.out.strategy.base.BidAdHandler;
import com.mbridge.msdk.out.strategy.base.NonBidAdHandler;

public final class FullScreenAd {
    private final String unitId;
    private final MBridgeIds ids;
    private volatile NewInterstitialListener interstitialListener;
    private volatile RewardVideoListener rewardListener;
    private volatile boolean ready;
    private volatile String creativeId;

    public FullScreenAd(String placementId, String unitId) {
        this.unitId = unitId;
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setInterstitialListener(NewInterstitialListener listener) {
        interstitialListener = listener;
    }

    public void setRewardListener(RewardVideoListener listener) {
        rewardListener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public String getCreativeId() {
        return creativeId;
    }

    /** Loads from the unit id, or from the bid token when it is not null. */
    public void load(String token) {
        SdkState.post(() -> {
            String error = SdkState.loadError(unitId, token);
            NewInterstitialListener interstitial = interstitialListener;
            RewardVideoListener reward = rewardListener;
            if (error != null) {
                if (interstitial != null) interstitial.onResourceLoadFail(ids, error);
                if (reward != null) reward.onVideoLoadFail(ids, error);
                return;
            }
            ready = true;
            creativeId = "creative_" + unitId;
            if (interstitial != null) {
                interstitial.onLoadCampaignSuccess(ids);
                interstitial.onResourceLoadSuccess(ids);
            }
            if (reward != null) {
                reward.onLoadSuccess(ids);
                reward.onVideoLoadSuccess(ids);
            }
        });
    }

    public void show(Activity activity) {
        SdkState.post(() -> {
            if (!ready) showFailed("Ad not ready");
            else if (activity == null) showFailed("No activity");
            else if (SdkState.getShowing() != null) showFailed("Another ad is on screen");
            else showIn(activity);
        });
    }

    private void showFailed(String message) {
        NewInterstitialListener interstitial = interstitialListener;
        RewardVideoListener reward = rewardListener;
        if (interstitial != null) interstitial.onShowFail(ids, message);
        if (reward != null) reward.onShowFail(ids, message);
    }

    private void showIn(Activity activity) {
        ready = false;
        TextView text = new TextView(activity);
        text.setText("Mintegral ad " + unitId);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(text);
        dialog.show();
        SdkState.showing(this::clicked, () -> closed(dialog));
        NewInterstitialListener interstitial = interstitialListener;
        RewardVideoListener reward = rewardListener;
        if (interstitial != null) interstitial.onAdShow(ids);
        if (reward != null) reward.onAdShow(ids);
    }

    private void clicked() {
        NewInterstitialListener interstitial = interstitialListener;
        RewardVideoListener reward = rewardListener;
        if (interstitial != null) interstitial.onAdClicked(ids);
        if (reward != null) reward.onVideoAdClicked(ids);
    }

    /** Watched to the end and closed: the video completes and the close carries a complete view. */
    private void closed(Dialog dialog) {
        dialog.dismiss();
        RewardInfo info = new RewardInfo(true);
        NewInterstitialListener interstitial = interstitialListener;
        RewardVideoListener reward = rewardListener;
        if (interstitial != null) {
            interstitial.onVideoComplete(ids);
            interstitial.onAdClose(ids, info);
        }
        if (reward != null) {
            reward.onVideoComplete(ids);
            reward.onAdClose(ids, info);
        }
    }

    /** What every interstitial and rewarded handler has; NonBidHandler and BidHandler extend it. */
    public abstract static class Handler {
        final FullScreenAd ad;

        Handler(String placementId, String unitId) {
            ad = new FullScreenAd(placementId, unitId);
        }

        public String getCreativeIdWithUnitId() {
            return ad.getCreativeId();
        }

        public void setInterstitialVideoListener(NewInterstitialListener listener) {
            ad.setInterstitialListener(listener);
        }

        public void setRewardVideoListener(RewardVideoListener listener) {
            ad.setRewardListener(listener);
        }
    }

    /** The regular handlers: a load answers from the unit id. */
    public abstract static class NonBidHandler extends Handler implements NonBidAdHandler {
        protected NonBidHandler(String placementId, String unitId) {
            super(placementId, unitId);
        }

        public void load() {
            ad.load(null);
        }

        @Override
        public boolean isReady() {
            return ad.isReady();
        }

        @Override
        public void show() {
            ad.show(null);
        }

        @Override
        public void show(Activity activity) {
            ad.show(activity);
        }
    }

    /** The bidding handlers: a load answers from the bid token. */
    public abstract static class BidHandler extends Handler implements BidAdHandler {
        protected BidHandler(String placementId, String unitId) {
            super(placementId, unitId);
        }

        public void loadFromBid(String token) {
            ad.load(token);
        }

        @Override
        public boolean isBidReady() {
            return ad.isReady();
        }

        @Override
        public void showFromBid() {
            ad.show(null);
        }

        @Override
        public void showFromBid(Activity activity) {
            ad.show(activity);
        }
    }
}
