package com.velvovik.mediation.core;

/** An ad that only one placement can show at a time: its agent keeps it while it is in use. */
public interface InterstitialAd2 extends MediationAd {
    boolean isInUse();
}
