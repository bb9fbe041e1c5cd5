package com.velvovik.mediation.core;

/** A request for a full-screen ad, answered with the loaded ad. */
public interface ScreenAdRequest extends MediationRequest, AdLoadRequest2 {
}
