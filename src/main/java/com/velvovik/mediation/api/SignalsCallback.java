package com.velvovik.mediation.api;

import unnamed.AdError2;

/** Told the bidding signals an adapter collected, or why it could not. */
public interface SignalsCallback {
    void onSignalsCollected(String signals);

    void onSignalsFailed(AdError2 error);
}
