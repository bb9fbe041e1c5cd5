/*
 * Relays the result of a Yandex bidder-token load to a SignalRequest: a token goes to
 * signalsSuccess, and a failure message becomes an AdError2 with code 0. Both callbacks cast the
 * target to AdContentLoader, so any other SignalRequest throws ClassCastException.
 */
package com.velvovik.adapters.yango;

import com.velvovik.internal.content.AdContentLoader;
import com.velvovik.mediation.core.SignalRequest;
import com.yandex.mobile.ads.common.BidderTokenLoadListener;

import unnamed.AdError2;

public final class BidderTokenListener implements BidderTokenLoadListener {

    public final SignalRequest target;

    public BidderTokenListener(SignalRequest target) {
        this.target = target;
    }

    @Override
    public final void onBidderTokenFailedToLoad(String message) {
        SignalRequest request = this.target;
        message.getClass();
        AdError2 error = new AdError2(0, message);
        ((AdContentLoader) request).reportFailure(error);
    }

    @Override
    public final void onBidderTokenLoaded(String token) {
        SignalRequest request = this.target;
        token.getClass();
        ((AdContentLoader) request).signalsSuccess(token);
    }
}
