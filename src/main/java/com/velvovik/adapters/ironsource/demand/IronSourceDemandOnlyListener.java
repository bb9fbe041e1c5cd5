/*
 * Receives every demand-only interstitial and rewarded video callback from the SDK, which
 * identifies ads only by unit id. adsByUnitId maps each unit id to its live
 * IronSourceDemandOnlyAd. createAndLoad registers the ad there before starting the load. Each
 * rewarded callback delegates to its interstitial counterpart, so both formats share one routing
 * path. Load failure, show failure and close remove the entry and free the unit id. Ready, open,
 * click and reward look the entry up without removing it. Callbacks for unit ids with no entry are
 * ignored.
 */
package com.velvovik.adapters.ironsource.demand;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.mediation.core.AdLoadRequest2;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdError2;

public final class IronSourceDemandOnlyListener implements ISDemandOnlyInterstitialListener, ISDemandOnlyRewardedVideoListener {

    /**
     * This single instance is what both createAndLoad and IronSourceDemandOnlyAd.showScreen
     * register with the SDK.
     */
    public static final IronSourceDemandOnlyListener INSTANCE = new IronSourceDemandOnlyListener();
    /**
     * Holds at most one ad per unit id: createAndLoad refuses a new load while the id is still
     * present.
     */
    public static final ConcurrentHashMap<String, IronSourceDemandOnlyAd> adsByUnitId = new ConcurrentHashMap<>();

    @Override
    public void onInterstitialAdLoadFailed(String unitId, IronSourceError ironSourceError) {
        // Removing the entry on failure frees the unit id, so a later createAndLoad for the same
        // id is accepted.
        IronSourceDemandOnlyAd ad = adsByUnitId.remove(unitId);
        if (ad == null) return;
        var cb = ad.request;
        if (cb != null) {
            cb.onLoadFailed(ironSourceError != null ?
                    AdapterHelper.mapIronSourceErrorObj(ironSourceError) :
                    AdError2.LOAD_FAILED);
        }
        ad.request = null;
    }

    @Override
    public void onInterstitialAdReady(String unitId) {
        var ad = adsByUnitId.get(unitId);
        if (ad == null) return;
        var cb = ad.request;
        if (cb != null) cb.onLoaded(ad);
        // The request is cleared but the entry stays, so later show events still find the ad while
        // a repeated ready callback no longer answers the request.
        ad.request = null;
    }

    @Override
    public void onRewardedVideoAdLoadFailed(String unitId, IronSourceError ironSourceError) {
        onInterstitialAdLoadFailed(unitId, ironSourceError);
    }

    @Override
    public void onRewardedVideoAdLoadSuccess(String unitId) {
        onInterstitialAdReady(unitId);
    }

    @Override
    public void onInterstitialAdClicked(String unitId) {
        var ad = adsByUnitId.get(unitId);
        if (ad != null) {
            var listener = ad.getListener();
            if (listener != null) listener.onAdClicked(ad);
        }
    }

    @Override
    public void onRewardedVideoAdClicked(String s) {
        onInterstitialAdClicked(s);
    }

    @Override
    public void onInterstitialAdShowFailed(String unitId, IronSourceError ironSourceError) {
        // A failed show ends the ad's use of the unit id. A null SDK error is reported as
        // NOT_READY.
        var ad = adsByUnitId.remove(unitId);
        if (ad != null) {
            var listener = ad.getListener();
            if (listener != null)
                listener.onAdShowFailed(ironSourceError != null ?
                                AdapterHelper.mapIronSourceErrorObj(ironSourceError) :
                                AdError2.NOT_READY,
                        ad
                );
        }
    }

    @Override
    public void onRewardedVideoAdShowFailed(String unitId, IronSourceError ironSourceError) {
        onInterstitialAdShowFailed(unitId, ironSourceError);
    }

    @Override
    public void onInterstitialAdOpened(String unitId) {
        var ad = adsByUnitId.get(unitId);
        if (ad != null) {
            var listener = ad.getListener();
            if (listener != null) listener.onAdImpression(ad);
        }
    }

    @Override
    public void onRewardedVideoAdOpened(String s) {
        onInterstitialAdOpened(s);
    }

    @Override
    public void onInterstitialAdClosed(String unitId) {
        // Closing removes the entry before reporting the dismissal, so the unit id can be loaded
        // again.
        var ad = adsByUnitId.remove(unitId);
        if (ad != null) {
            var listener = ad.getListener();
            if (listener != null) listener.onAdDismissed(ad);
        }
    }

    @Override
    public void onRewardedVideoAdClosed(String s) {
        onInterstitialAdClosed(s);
    }

    @Override
    public void onRewardedVideoAdRewarded(String unitId) {
        var ad = adsByUnitId.get(unitId);
        if (ad != null) {
            var listener = ad.getListener();
            if (listener != null) listener.onAdRewarded(ad);
        }
    }

    public static IronSourceDemandOnlyAd createAndLoad(AdLoadRequest2 request) {
        // Example: while unit "A" is loading or loaded and not yet closed or failed, a second
        // request for "A" fails at once with the "already used" error and gets null back.
        if (adsByUnitId.containsKey(request.getUnitId())) {
            request.onLoadFailed(new AdError2("The instance ID is already used"));
            return null;
        }
        var activity = request.getActivity();
        // Reports a load failure to the request and returns null.
        if (activity == null) {
            request.onLoadFailed(AdError2.LOAD_FAILED);
            return null;
        }

        var ad = new IronSourceDemandOnlyAd(request);
        // The ad is registered before the SDK load starts, so load callbacks for this unit id find
        // it.
        adsByUnitId.put(request.getUnitId(), ad);
        var unitId = request.getUnitId();
        ad.setUnitId(unitId);
        if (ad.isRewarded) {
            // The shared listener is registered before each load so the load result reaches the
            // map-based routing.
            IronSource.setISDemandOnlyRewardedVideoListener(INSTANCE);
            IronSource.loadISDemandOnlyRewardedVideo(activity, unitId);
        } else{
            IronSource.setISDemandOnlyInterstitialListener(INSTANCE);
            IronSource.loadISDemandOnlyInterstitial(activity, unitId);
        }
        return ad;
    }
}
