package com.velvovik.adapters.vungle;

import androidx.annotation.NonNull;

import com.velvovik.internal.content.AdContentLoader;
import com.velvovik.mediation.core.SignalRequest;
import com.vungle.ads.BidTokenCallback;

import unnamed.AdError2;

/**
 * Passes the result of a Vungle bid token request to the signal request: a collected token is
 * delivered as the signals, and an error message becomes a code 0 failure.
 */
public final class VungleBidTokenCallback implements BidTokenCallback {

    /**
     * Must also be an AdContentLoader, because both callbacks cast it and would throw
     * ClassCastException otherwise.
     */
    public final SignalRequest target;

    public VungleBidTokenCallback(@NonNull SignalRequest target) {
        this.target = target;
    }

    @Override
    public void onBidTokenCollected(@NonNull String creativeToken) {
        ((AdContentLoader)target).signalsSuccess(creativeToken);
    }

    @Override
    public void onBidTokenError(@NonNull String error) {
        ((AdContentLoader)target).reportFailure(new AdError2(0, error));
    }

}
