package com.velvovik.internal.bidding.source;

/** A bid source that bids on the device (its network's own SDK), not through a bid server. */
public interface LocalBidSource {
}
