package com.velvovik.mediation.core;

/** A load that starts once the loader has been told of it. */
public interface AdLoaderWork extends BiddingAd {
    void startWork(MediationRequest request);
}
