package com.velvovik.mediation.core;

/** A load whose second half runs on the UI thread. */
public interface UiLoadAd extends BiddingAd, Runnable {
}
