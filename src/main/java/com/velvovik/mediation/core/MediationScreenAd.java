package com.velvovik.mediation.core;

import com.velvovik.mediation.api.AdEventListener;

/** A full-screen ad: interstitial, rewarded or app open. */
public interface MediationScreenAd extends MediationAd {
    void showScreen(AdEventListener listener);
}
