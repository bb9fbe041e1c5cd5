package com.velvovik.mediation.core;

/** Takes a load request and runs it. */
public interface AdContentListener {
    void onLoadRequest(MediationRequest request);
}
