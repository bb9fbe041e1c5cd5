package com.velvovik.mediation;

/** A banner ad that manages its own refresh: the banner view leaves it in place on a new load. */
public interface ManagedAd {
}
