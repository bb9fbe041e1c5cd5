package com.velvovik.mediation.core;

/** What an adapter's loadAd returns: the ad being loaded, or a loader working for it. */
public interface BiddingAd {
}
