package com.velvovik.mediation.api;

import com.velvovik.internal.content.AdapterInitListener;
import com.velvovik.mediation.core.AdLoadRequest;
import com.velvovik.mediation.core.AdLoadRequest2;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.SignalRequest;

import unnamed.AdError2;

/**
 * A load request as the SDK drives it. It waits for its adapter's initialization: once that
 * succeeds the request starts, and a failed one is the request's failure. A request may ask an
 * adapter for its bidding signals instead of an ad.
 */
public interface AdRequestApi extends AdapterInitListener, SignalRequest {
    AdRequest2 asMediationItem();

    AdLoadRequest2 asCallbackView();

    AdLoadRequest asRequest();

    void reportFailure(AdError2 error);

    void startRequest();

    @Override
    void onError(AdError2 error);

    @Override
    default void onInitSuccess() {
        startRequest();
    }

    @Override
    default void onInitFailure(AdError2 error) {
        reportFailure(error);
    }
}
