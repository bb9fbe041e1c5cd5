/*
 * Loads a LevelPlay rewarded ad for one mediation request and shows it on demand. The constructor
 * calls AdapterRegistry.createAdapter, uses the request price as a bid floor when positive, and
 * starts loading. The first load result completes the request through onLoaded, or through onError
 * on failure. showScreen registers for impression data and reports the impression before showAd.
 * LevelPlay's reward, click, close and display-failure callbacks are forwarded to getListener().
 */
package com.velvovik.adapters.ironsource;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.adapters.ironsource.core.AdapterRegistry;
import com.velvovik.adapters.ironsource.core.BridgeAdapter;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.AdLoadRequest2;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.LoadCallback;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.BidResult;
import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.impression.LevelPlayImpressionData;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;
import com.unity3d.mediation.rewarded.LevelPlayReward;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener;

public final class LevelPlayRewardedAdapter extends MediatedAd
        implements BidResult, BiddingAd, LevelPlayRewardedAdListener,
        LevelPlayImpressionDataListener {

    public final LevelPlayRewardedAd rewardedAd;

    /**
     * Pending until the first load result; onAdLoadFailed clears it whether or not it was still
     * set.
     */
    public AdLoadRequest2 request;
    public String auctionId;
    /**
     * The core ad resolved on load, passed to info change and impression handling; destroy leaves
     * it set.
     */
    public MediationAd ad;

    public LevelPlayRewardedAdapter(@NonNull AdLoadRequest2 request) {
        this.request = request;
        auctionId = "";

        // Called before loadAd, so anything it registers exists before any load callback can
        // remove it by unit id.
        AdapterRegistry.createAdapter(request);

        // Example: a request price of 2.0 becomes a bid floor of 2.0; a price of zero or less
        // builds the ad without a floor.
        if (request.getCostPerMille() > 0f) {
            rewardedAd = new LevelPlayRewardedAd(
                    request.getUnitId(),
                    new LevelPlayRewardedAd.Config.Builder()
                            .setBidFloor(request.getCostPerMille())
                            .build()
            );
        } else {
            rewardedAd = new LevelPlayRewardedAd(request.getUnitId());
        }
        // The listener is set before loadAd, so no load result is missed.
        rewardedAd.setListener(this);
        rewardedAd.loadAd();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Stops the impression data callbacks that showScreen registered.
        LevelPlay.removeImpressionDataListener(this);
    }

    @Override
    public void showScreen(AdEventListener listener) {
        Activity activity = listener.getActivity(this);
        // Without an activity nothing is shown; getActivity has reported the show failure.
        if (activity == null) return;

        // Registered only at show time, so impression data arrives only for ads that were shown.
        LevelPlay.addImpressionDataListener(this);
        listener.onAdImpression(this);

        String placement = null;
        try {
            // If getPlacement throws, the placement stays null and the show still proceeds.
            placement = listener.getPlacement();
        } catch (Throwable ignored) {
        }
        rewardedAd.showAd(activity, placement);
    }

    @Override
    public void onAdLoaded(@NonNull LevelPlayAdInfo info) {
        // Updated before the request check, so later loads still refresh the auction id.
        auctionId = info.getAuctionId();
        AdLoadRequest2 loadCallback = request;
        if (loadCallback == null) return;
        request = null;

        // The resolved core ad is kept for applyLevelPlayInfo and applyImpressionData.
        ad = AdapterRegistry.resolveCoreAd(this, loadCallback, info);

        loadCallback.onLoaded(this);
    }

    @Override
    public void onAdLoadFailed(@NonNull LevelPlayAdError error) {
        LoadCallback loadCallback = request;
        // Failure goes to onError here rather than onLoadFailed; nothing is reported when the
        // request was already consumed.
        if (loadCallback != null) {
            // Release the bridge still waiting on this unit
            BridgeAdapter bridge = AdapterRegistry.registry.remove(request.getUnitId());
            // Removing the bridge by unit id stops later use; it is told of the loss with price
            // 0.0 and reason 33 before the error is reported.
            if (bridge != null) {
                bridge.notifyCoreLoss(0.0, 33);
            }
            loadCallback.onError(AdapterHelper.mapLevelPlayError(error));
        }
        request = null;
    }

    @Override
    public void onAdInfoChanged(@NonNull LevelPlayAdInfo info) {
        // The new auction id is stored before the info is applied to this adapter and the core ad.
        auctionId = info.getAuctionId();
        AdapterHelper.applyLevelPlayInfo(this, info, ad);
    }

    @Override
    public void onAdRewarded(@NonNull LevelPlayReward levelPlayReward, @NonNull LevelPlayAdInfo levelPlayAdInfo) {
        // The LevelPlay reward details are not passed on; only the fact of the reward is reported.
        AdEventListener listener = getListener();
        if (listener != null) {
            listener.onAdRewarded(this);
        }
    }

    @Override
    public void onAdClicked(@NonNull LevelPlayAdInfo levelPlayAdInfo) {
        AdEventListener listener = getListener();
        if (listener != null) {
            listener.onAdClicked(this);
        }
    }

    @Override
    public void onAdDisplayed(@NonNull LevelPlayAdInfo levelPlayAdInfo) {
    }

    @Override
    public void onAdDisplayFailed(
            @NonNull LevelPlayAdError levelPlayAdError,
            @NonNull LevelPlayAdInfo levelPlayAdInfo
    ) {
        AdEventListener listener = getListener();
        if (listener != null) {
            listener.onAdShowFailed(AdapterHelper.mapLevelPlayError(levelPlayAdError), this);
        }
    }

    @Override
    public void onAdClosed(@NonNull LevelPlayAdInfo levelPlayAdInfo) {
        AdEventListener listener = getListener();
        if (listener != null) {
            listener.onAdClosed(this);
        }
    }

    @Override
    public void onImpressionSuccess(@NonNull LevelPlayImpressionData impressionData) {
        // Uses the auction id from the latest load or info change.
        AdapterHelper.applyImpressionData(this, impressionData, auctionId, ad);
    }

}
