package com.velvovik.mediation.core;

/** A request as a view of its callbacks. */
public interface AdLoadRequest2 extends MediationRequest {
    /** The ad loaded: the request delivers it to its load callback. */
    default void onLoaded(MediationScreenAd ad) {
        ((com.velvovik.internal.content.AdContentLoader) this).handleLoaded(ad, null);
    }
}
