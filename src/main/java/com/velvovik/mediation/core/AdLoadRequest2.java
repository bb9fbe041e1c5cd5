package com.velvovik.mediation.core;

/** A request as a view of its callbacks. */
public interface AdLoadRequest2 extends MediationRequest {
}
