/*
 * Wraps a bidding interstitial from the IronSource ads SDK. The loader callback stores the loaded
 * InterstitialAd and uses its ad id as the creative id, then answers loadCallback once and clears
 * it. showScreen checks that the ad is present and ready, gets an activity from the mediation
 * listener, attaches this object as the ad's listener and shows it. After that, shown,
 * show-failure, click and dismiss events go to getListener(). destroy clears the stored ad and
 * detaches its listener.
 */
package com.velvovik.adapters.ironsource.demand;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.AdLoadCallback2;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.BidResult;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ironsourceads.interstitial.InterstitialAd;
import com.unity3d.ironsourceads.interstitial.InterstitialAdListener;
import com.unity3d.ironsourceads.interstitial.InterstitialAdLoaderListener;

import unnamed.AdError2;

public final class IronSourceInterstitialAd extends MediatedAd implements BidResult, BiddingAd, InterstitialAdLoaderListener, InterstitialAdListener {

    public InterstitialAd interstitialAd;
    public AdLoadCallback2 loadCallback;

    @Override
    public void destroy() {
        super.destroy();
        var interstitial = interstitialAd;
        if (interstitial != null) {
            interstitialAd = null;
            // The SDK's ad has nothing to destroy: dropping its listener ends its events.
            interstitial.setListener(null);
        }
    }

    @Override
    public void onInterstitialAdLoaded(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
        setCreativeId(interstitialAd.getAdInfo().getAdId());

        var cb = loadCallback;
        if (cb != null) cb.onLoaded(this);
        // Clearing the callback means the load is answered at most once.
        loadCallback = null;
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        var cb = loadCallback;
        if (cb != null) cb.onLoadFailed(AdapterHelper.mapIronSourceErrorObj(ironSourceError));
        loadCallback = null;
    }

    @Override
    public void onInterstitialAdShown(InterstitialAd interstitialAd) {
        var listener = getListener();
        if (listener != null) listener.onAdImpression(this);
    }

    @Override
    public void onInterstitialAdFailedToShow(InterstitialAd interstitialAd, IronSourceError ironSourceError) {
        var listener = getListener();
        if (listener != null)
            listener.onAdShowFailed(AdapterHelper.mapIronSourceErrorObj(ironSourceError), this);
    }

    @Override
    public void onInterstitialAdClicked(InterstitialAd interstitialAd) {
        var listener = getListener();
        if (listener != null) listener.onAdClicked(this);
    }

    @Override
    public void onInterstitialAdDismissed(InterstitialAd interstitialAd) {
        var listener = getListener();
        if (listener != null) listener.onAdDismissed(this);
    }

    @Override
    public void showScreen(AdEventListener listener) {
        var ad = interstitialAd;
        // The ad is null before a load succeeds or after destroy. Either case, like an ad the SDK
        // reports not ready, fails with NOT_READY.
        if (ad == null || !ad.isReadyToShow()) {
            listener.onAdShowFailed(AdError2.NOT_READY, this);
            return;
        }
        var activity = listener.getActivity(this);
        // Without an activity getActivity has reported the show failure; the show does not start.
        if (activity == null) return;
        // The event listener is attached only at show time, right before show, so the show's
        // events reach this object.
        ad.setListener(this);
        ad.show(activity);
        // notifyShown is called as soon as the show has been requested. The impression is reported
        // separately through onInterstitialAdShown.
        listener.notifyShown(this);
    }
}
