// Stand-in for the Vungle SDK's interface com.vungle.ads.BidTokenCallback, which no registry serves:
// the answer to VungleAds.getBiddingToken, on the main thread.
package com.vungle.ads;

public interface BidTokenCallback {
    void onBidTokenCollected(String bidToken);

    void onBidTokenError(String errorMessage);
}
