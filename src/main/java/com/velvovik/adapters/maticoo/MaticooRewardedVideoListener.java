/*
 * Relays Maticoo rewarded video callbacks for one adapter. The first load success or failure goes
 * to the pending BidLoadCallback, which is then cleared so later load callbacks are ignored.
 * Reward, showed, show failure, click and close go to the adapter's current event listener and are
 * dropped when none is set. A showed video is reported as an impression.
 */
package com.velvovik.adapters.maticoo;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.BidLoadCallback;
import com.maticoo.sdk.ad.utils.error.Error;
import com.maticoo.sdk.ad.video.RewardedVideoListener;

import org.jetbrains.annotations.NotNull;

public final class MaticooRewardedVideoListener extends RewardedVideoListener {

    public final MaticooRewardedVideoAdapter adapter;
    /**
     * Non-null only until the first load outcome has been reported.
     */
    public BidLoadCallback loadListener;

    public MaticooRewardedVideoListener(@NotNull BidLoadCallback listener,
                                        @NotNull MaticooRewardedVideoAdapter adapter) {
        this.adapter = adapter;
        loadListener = listener;
    }

    @Override
    public void onRewardedVideoAdLoadSuccess(@NotNull String placement) {
        if (loadListener != null) loadListener.onLoaded(adapter);
        // Cleared so the same request cannot be notified twice.
        loadListener = null;
    }

    @Override
    public void onRewardedVideoAdLoadFailed(@NotNull String placement, @NotNull Error error) {
        // The SDK error is mapped through AdapterHelper before it is reported as a load failure.
        if (loadListener != null) loadListener.onLoadFailed(AdapterHelper.mapMaticooError(error));
        loadListener = null;
    }

    @Override
    public void onRewardedVideoAdRewarded(@NotNull String placement) {
        AdEventListener listener = adapter.getListener();
        // Forwarded without any reward details, which the callback does not carry.
        if (listener != null) listener.onAdRewarded(adapter);
    }

    @Override
    public void onRewardedVideoAdShowed(@NotNull String placement) {
        AdEventListener listener = adapter.getListener();
        // Showed is reported as an impression; no separate shown event is sent.
        if (listener != null) listener.onAdImpression(adapter);
    }

    @Override
    public void onRewardedVideoAdShowFailed(@NotNull String placement, @NotNull Error error) {
        AdEventListener listener = adapter.getListener();
        if (listener != null) listener.onAdShowFailed(AdapterHelper.mapMaticooError(error), adapter);
    }

    @Override
    public void onRewardedVideoAdClicked(@NotNull String placement) {
        AdEventListener listener = adapter.getListener();
        if (listener != null) listener.onAdClicked(adapter);
    }

    @Override
    public void onRewardedVideoAdClosed(@NotNull String placement) {
        AdEventListener listener = adapter.getListener();
        if (listener != null) listener.onAdClosed(adapter);
    }
}
