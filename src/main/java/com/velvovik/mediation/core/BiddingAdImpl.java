package com.velvovik.mediation.core;

/** A bid made in the SDK itself, marked consumed once its content was loaded. */
public abstract class BiddingAdImpl implements BiddingAd {
    public boolean consumed;
}
