package com.velvovik.mediation.core;

/** The name the network adapters give to a full-screen ad. */
public interface BidResult extends MediationScreenAd {
}
