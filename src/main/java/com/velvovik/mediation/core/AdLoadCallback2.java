package com.velvovik.mediation.core;

/** An interstitial request. */
public interface AdLoadCallback2 extends ScreenAdRequest {
}
