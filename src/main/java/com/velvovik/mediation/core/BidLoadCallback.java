package com.velvovik.mediation.core;

/** A rewarded ad request. */
public interface BidLoadCallback extends ScreenAdRequest {
}
