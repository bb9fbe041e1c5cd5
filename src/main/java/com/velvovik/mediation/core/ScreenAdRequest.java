package com.velvovik.mediation.core;

/** A request for a full-screen ad, answered with the loaded ad. */
public interface ScreenAdRequest extends MediationRequest, AdLoadRequest2 {
    /** The ad loaded: the request delivers it to its load callback. */
    default void onLoaded(MediationScreenAd ad) {
        ((com.velvovik.internal.content.AdContentLoader) this).handleLoaded(ad, null);
    }
}
