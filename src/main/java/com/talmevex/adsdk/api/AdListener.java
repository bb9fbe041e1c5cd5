package com.talmevex.adsdk.api;

/** What a shown ad tells the app. */
public interface AdListener {
    void onAdClicked();

    void onAdClosed();

    /** The impression: the ad is on screen. */
    void onAdDisplayed();

    void onAdError(AdError adError);

    /** A full-screen ad opened its screen. */
    void onAdOpened();
}
