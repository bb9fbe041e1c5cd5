package com.velvovik.mediation.core;

/** A request for an adapter's bidding signals. */
public interface SignalRequest extends MediationRequest {
}
