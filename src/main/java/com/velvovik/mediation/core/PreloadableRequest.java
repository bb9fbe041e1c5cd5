package com.velvovik.mediation.core;

/** A request an RTB adapter fetches a bid for: told the bid ad, or handed one already cached. */
public interface PreloadableRequest extends MediationRequest {
    void onBidLoaded(BidResult bid);

    void loadCachedBid(BidAd bid);
}
