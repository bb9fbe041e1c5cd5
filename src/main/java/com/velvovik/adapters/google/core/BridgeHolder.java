/*
 * Lets a bidding ad hold, read and detach its bridge listener.
 */
package com.velvovik.adapters.google.core;

import com.velvovik.mediation.core.BiddingAd;

public interface BridgeHolder extends BiddingAd {

    BridgeAdListener getBridge();

    void setBridge(BridgeAdListener value);
}
