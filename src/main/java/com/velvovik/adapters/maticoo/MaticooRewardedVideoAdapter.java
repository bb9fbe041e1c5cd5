/*
 * Drives a Maticoo rewarded video through the SDK's static calls, which are keyed by the unit id.
 * MaticooRewardedVideoListener relays load results, rewards and show events. The constructor
 * registers the listener and loads, using the bid response when one is given; showScreen shows
 * only a ready unit; destroy releases the unit in the SDK.
 */
package com.velvovik.adapters.maticoo;

import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.BidLoadCallback;
import com.velvovik.mediation.core.BidResult;
import com.velvovik.mediation.core.MediatedAd;
import com.maticoo.sdk.ad.video.RewardedVideoAd;

import org.jetbrains.annotations.NotNull;

import unnamed.AdError2;

public final class MaticooRewardedVideoAdapter extends MediatedAd implements BidResult {

    public final MaticooRewardedVideoListener listener;

    public MaticooRewardedVideoAdapter(@NotNull BidLoadCallback request) {
        listener = new MaticooRewardedVideoListener(request, this);
        // Registered before loadAd so the load outcome is delivered to this listener.
        RewardedVideoAd.setAdListener(request.getUnitId(), listener);
        if (request.getBidResponse() != null) {
            RewardedVideoAd.loadAd(request.getUnitId(), request.getBidResponse());
        } else {
            RewardedVideoAd.loadAd(request.getUnitId());
        }
    }

    @Override
    public void destroy() {
        RewardedVideoAd.destroy(getUnitId());
        super.destroy();
    }

    @Override
    public void showScreen(@NotNull AdEventListener eventListener) {
        if (RewardedVideoAd.isReady(getUnitId())) {
            // Registered again for this unit id before showing, so reward and display events reach
            // this adapter's listener.
            RewardedVideoAd.setAdListener(getUnitId(), listener);
            RewardedVideoAd.showAd(getUnitId());
        } else {
            // When the unit is not ready, TimeoutError is reported to the caller's listener and
            // nothing is shown.
            eventListener.onAdShowFailed(AdError2.TimeoutError, this);
        }
    }
}
