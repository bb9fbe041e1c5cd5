/*
 * Wraps a LevelPlay banner view for the mediation core. It acts as the banner's load and display
 * listener and as a LevelPlay impression data listener. The owner assigns bannerView and request:
 * createView returns bannerView, and destroy calls into it. The first load result consumes the
 * request; impression data is applied with the latest auction id and the resolved core ad.
 */
package com.velvovik.adapters.ironsource;

import android.view.View;

import androidx.annotation.NonNull;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.adapters.ironsource.core.AdapterRegistry;
import com.velvovik.adapters.ironsource.core.BridgeAdapter;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.ViewProvider;
import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;
import com.unity3d.mediation.impression.LevelPlayImpressionData;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

public final class LevelPlayBannerAdapter extends MediatedAd
        implements ViewProvider, BiddingAd, LevelPlayBannerAdViewListener,
        LevelPlayImpressionDataListener {

    /**
     * Must be set before createView or destroy; destroy calls bannerView.destroy() without a null
     * check.
     */
    public LevelPlayBannerAdView bannerView;

    public AdRequest2 request;
    /**
     * The auction id from the latest load; it is null until the first onAdLoaded and is passed
     * along with impression data.
     */
    public String auctionId;
    /**
     * The core ad resolved on load, used when applying impression data; destroy clears it.
     */
    public MediationAd ad;

    @Override
    public void destroy() {
        super.destroy();
        ad = null;
        // Unregisters from LevelPlay's impression listeners, which are registered on LevelPlay
        // rather than on the view, before the view is destroyed.
        LevelPlay.removeImpressionDataListener(this);
        bannerView.destroy();
    }

    @Override
    public View createView(AdRequest2 request, AdEventListener listener) {
        request.getClass();
        return bannerView;
    }

    @Override
    public void onAdLoaded(@NonNull LevelPlayAdInfo info) {
        // Updated on every load, even after the request was consumed, so impressions carry the
        // newest auction id.
        auctionId = info.getAuctionId();
        AdRequest2 loadCallback = request;
        if (loadCallback == null) return;
        request = null;

        ad = AdapterRegistry.resolveCoreAd(this, loadCallback, info);

        // A banner request is completed with bindAd, not onLoaded.
        loadCallback.bindAd(this);
    }

    @Override
    public void onAdLoadFailed(@NonNull LevelPlayAdError error) {
        AdRequest2 loadCallback = request;
        if (loadCallback == null) return;
        request = null;

        // Release the bridge still waiting on this unit
        String unitId = loadCallback.getUnitId();
        // The bridge is removed from the registry by unit id and told of the loss with price 0.0
        // and reason 33 before the request hears of the failure.
        BridgeAdapter bridge = (BridgeAdapter) AdapterRegistry.registry.remove(unitId);
        if (bridge != null) {
            bridge.notifyCoreLoss(0.0, 33);
        }

        loadCallback.onLoadFailed(AdapterHelper.mapLevelPlayError(error));
    }

    @Override
    public void onAdDisplayed(@NonNull LevelPlayAdInfo levelPlayAdInfo) {
    }

    @Override
    public void onAdDisplayFailed(
            @NonNull LevelPlayAdInfo levelPlayAdInfo,
            @NonNull LevelPlayAdError levelPlayAdError
    ) {
        AdEventListener listener = getListener();
        if (listener != null) {
            listener.onAdShowFailed(AdapterHelper.mapLevelPlayError(levelPlayAdError), this);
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
    public void onImpressionSuccess(@NonNull LevelPlayImpressionData impressionData) {
        // Before the first load, auctionId and ad are still null here.
        AdapterHelper.applyImpressionData(this, impressionData, auctionId, ad);
    }
}
