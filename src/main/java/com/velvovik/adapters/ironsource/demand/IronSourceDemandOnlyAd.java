/*
 * Holds one demand-only interstitial or rewarded video load, registered by unit id in
 * IronSourceDemandOnlyListener.adsByUnitId. The shared listener uses that map to route the SDK's
 * unit-id-only callbacks back to this ad. The request field holds the pending load request until
 * that listener answers it. showScreen passes the current activity to the SDK context. It shows
 * through the matching API only when the SDK reports the unit ready, and otherwise reports
 * NOT_READY.
 */
package com.velvovik.adapters.ironsource.demand;

import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.AdLoadRequest2;
import com.velvovik.mediation.core.BidResult;
import com.velvovik.mediation.core.MediatedAd;
import com.ironsource.environment.ContextProvider;
import com.ironsource.mediationsdk.IronSource;

import unnamed.AdError2;

public final class IronSourceDemandOnlyAd extends MediatedAd implements BidResult {
    public final boolean isRewarded;
    public AdLoadRequest2 request;

    public IronSourceDemandOnlyAd(AdLoadRequest2 request) {
        // Format 6 uses the rewarded video API, any other the interstitial API
        this.isRewarded = request.getFormat() == 6;
        this.request = request;
    }

    @Override
    public void destroy() {
        super.destroy();
        // The two-argument remove drops the entry only if it still maps to this instance, so
        // another ad registered under the same unit id stays in place.
        IronSourceDemandOnlyListener.adsByUnitId.remove(getUnitId(), this);
    }

    @Override
    public void showScreen(AdEventListener listener) {
        var activity = (listener.getContextService()).getActivity();
        if (activity != null) {
            // A null activity leaves the SDK context unchanged, and the show is still attempted.
            ContextProvider.getInstance().updateActivity(activity);
        }
        if (isRewarded) {
            if (IronSource.isISDemandOnlyRewardedVideoAvailable(getUnitId())) {
                // The shared listener is registered again right before showing, so show, click,
                // reward and close events for this unit are routed through adsByUnitId.
                IronSource.setISDemandOnlyRewardedVideoListener(IronSourceDemandOnlyListener.INSTANCE);
                IronSource.showISDemandOnlyRewardedVideo(getUnitId());
                return;
            }
        } else {
            if (IronSource.isISDemandOnlyInterstitialReady(getUnitId())) {
                IronSource.setISDemandOnlyInterstitialListener(IronSourceDemandOnlyListener.INSTANCE);
                IronSource.showISDemandOnlyInterstitial(getUnitId());
                return;
            }
        }
        listener.onAdShowFailed(AdError2.NOT_READY, this);
    }
}
