/*
 * Relays Maticoo splash callbacks for one adapter. The first load success or failure settles the
 * pending ExtraAdCallback, which is then cleared. Display, display failure, click and close go to
 * the adapter's current event listener and are dropped when none is set. Display is reported as an
 * impression.
 */
package com.velvovik.adapters.maticoo;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.ExtraAdCallback;
import com.maticoo.sdk.ad.splash.SplashAdListener;
import com.maticoo.sdk.ad.utils.error.Error;

import org.jetbrains.annotations.NotNull;

public final class MaticooSplashListener extends SplashAdListener {

    public final MaticooSplashAdapter adapter;
    /**
     * Non-null only until the first load outcome, so any later load callback is ignored.
     */
    public ExtraAdCallback loadListener;

    public MaticooSplashListener(@NotNull ExtraAdCallback listener,
                                 @NotNull MaticooSplashAdapter adapter) {
        this.adapter = adapter;
        loadListener = listener;
    }

    @Override
    public void onAdLoadSuccess(@NotNull String placement) {
        if (loadListener != null) loadListener.onLoaded(adapter);
        // Cleared so the same request is never notified twice.
        loadListener = null;

    }

    @Override
    public void onAdLoadFailed(@NotNull String placement, @NotNull Error error) {
        // The Maticoo error is mapped through AdapterHelper into the mediation error type.
        if (loadListener != null) loadListener.onLoadFailed(AdapterHelper.mapMaticooError(error));
        loadListener = null;
    }

    @Override
    public void onAdDisplayed(@NotNull String placement) {
        AdEventListener listener = adapter.getListener();
        // Display counts as the impression; no separate shown event is sent.
        if (listener != null) listener.onAdImpression(adapter);
    }

    @Override
    public void onAdDisplayFailed(@NotNull String placement, @NotNull Error error) {
        AdEventListener listener = adapter.getListener();
        if (listener != null) listener.onAdShowFailed(AdapterHelper.mapMaticooError(error), adapter);
    }

    @Override
    public void onAdClicked(@NotNull String placement) {
        AdEventListener listener = adapter.getListener();
        if (listener != null) listener.onAdClicked(adapter);
    }

    @Override
    public void onAdClosed(@NotNull String placement) {
        AdEventListener listener = adapter.getListener();
        if (listener != null) listener.onAdClosed(adapter);
    }
}
