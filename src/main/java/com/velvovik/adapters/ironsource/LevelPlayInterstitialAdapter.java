/*
 * Loads a LevelPlay interstitial for one mediation request and shows it on demand. The constructor
 * calls AdapterRegistry.createAdapter, builds the ad with a bid floor when the request price is
 * positive, and starts loading. The first onAdLoaded or onAdLoadFailed consumes the request.
 * showScreen registers for impression data and starts the show; later LevelPlay callbacks are
 * forwarded to getListener().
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
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.BidResult;
import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.impression.LevelPlayImpressionData;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;

import unnamed.AdError2;

public final class LevelPlayInterstitialAdapter extends MediatedAd
        implements BidResult, BiddingAd, LevelPlayInterstitialAdListener,
        LevelPlayImpressionDataListener {

    public final LevelPlayInterstitialAd levelPlayAd;

    /**
     * Pending until the first load result, then null; later load callbacks only refresh the
     * auction id.
     */
    public AdLoadRequest2 request;
    /**
     * Starts empty rather than null; it is replaced on load and on ad info changes.
     */
    public String auctionId;

    /**
     * The core ad resolved on load; it is used for impression data and info changes and is cleared
     * on destroy.
     */
    public MediationAd ad;

    public LevelPlayInterstitialAdapter(@NonNull AdLoadRequest2 request) {
        this.request = request;
        auctionId = "";

        // Called before loadAd, so anything it registers exists before any load callback can
        // remove it by unit id.
        AdapterRegistry.createAdapter(request);

        // Example: a request price of 0.5 becomes a bid floor of 0.5; a price of zero or less
        // builds the ad without a floor.
        if (request.getCostPerMille() > 0f) {
            levelPlayAd = new LevelPlayInterstitialAd(
                    request.getUnitId(),
                    new LevelPlayInterstitialAd.Config.Builder()
                            .setBidFloor(request.getCostPerMille())
                            .build()
            );
        } else {
            levelPlayAd = new LevelPlayInterstitialAd(request.getUnitId());
        }

        // The listener is set before loadAd, so no load result is missed.
        levelPlayAd.setListener(this);
        levelPlayAd.loadAd();
    }

    @Override
    public void destroy() {
        super.destroy();
        ad = null;
        // Stops impression data callbacks that showScreen registered.
        LevelPlay.removeImpressionDataListener(this);
    }

    @Override
    public void showScreen(AdEventListener listener) {
        Activity activity = listener.getActivity(this);
        // Without an activity nothing is shown; getActivity has reported the show failure.
        if (activity == null) return;

        // The impression listener is added only when showing, and the impression is reported to
        // the core before showAd, not from onAdDisplayed, which is empty.
        LevelPlay.addImpressionDataListener(this);
        listener.onAdImpression(this);

        String placement = null;
        try {
            // If getPlacement throws, the placement stays null and the show still proceeds.
            placement = listener.getPlacement();
        } catch (Throwable ignored) {
        }
        levelPlayAd.showAd(activity, placement);
    }

    @Override
    public void onAdLoaded(@NonNull LevelPlayAdInfo info) {
        // Set before the request check, so the auction id stays current even when the request was
        // already consumed.
        auctionId = info.getAuctionId();
        AdLoadRequest2 loadCallback = request;
        if (loadCallback == null) return;
        request = null;

        // The resolved core ad is kept for applyImpressionData and applyLevelPlayInfo.
        ad = AdapterRegistry.resolveCoreAd(this, loadCallback, info);

        loadCallback.onLoaded(this);
    }

    @Override
    public void onAdLoadFailed(@NonNull LevelPlayAdError error) {
        AdLoadRequest2 loadCallback = request;
        if (loadCallback == null) return;
        request = null;

        // Release the bridge still waiting on this unit
        String unitId = loadCallback.getUnitId();
        // The bridge is removed by unit id and told of the loss with price 0.0 and reason 33
        // before the request hears of the failure.
        BridgeAdapter bridge = (BridgeAdapter) AdapterRegistry.registry.remove(unitId);
        if (bridge != null) {
            bridge.notifyCoreLoss(0.0, 33);
        }

        loadCallback.onLoadFailed(AdapterHelper.mapLevelPlayError(error));
    }

    @Override
    public void onAdInfoChanged(@NonNull LevelPlayAdInfo info) {
        auctionId = info.getAuctionId();
        // Re-applies the changed info to this adapter and the resolved core ad; the new auction id
        // is stored first.
        AdapterHelper.applyLevelPlayInfo(this, info, ad);
    }

    @Override
    public void onAdDisplayed(@NonNull LevelPlayAdInfo levelPlayAdInfo) {
    }

    @Override
    public void onAdClicked(@NonNull LevelPlayAdInfo levelPlayAdInfo) {
        AdEventListener listener = getListener();
        if (listener != null) {
            listener.onAdClicked(this);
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
    public void onAdDisplayFailed(
            @NonNull LevelPlayAdError levelPlayAdError,
            @NonNull LevelPlayAdInfo levelPlayAdInfo

    ) {
        AdEventListener listener = getListener();
        if (listener != null) {
            AdError2 error = AdapterHelper.mapLevelPlayError(levelPlayAdError);
            listener.onAdShowFailed(error, this);
        }
    }

    @Override
    public void onImpressionSuccess(@NonNull LevelPlayImpressionData impressionData) {
        // Applied only once showScreen has registered this listener.
        AdapterHelper.applyImpressionData(this, impressionData, auctionId, ad);
    }

}
