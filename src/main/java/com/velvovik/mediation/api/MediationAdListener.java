package com.velvovik.mediation.api;

/** A load callback as a mediation unit implements it. */
public interface MediationAdListener extends BidHandler {
}
