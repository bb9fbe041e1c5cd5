package com.talmevex.adsdk.ad.interstitial.nativead.overlay;

/** A page shown over a native interstitial. The SDK's ads carry none. */
public final class OverlayPage {
    private OverlayPage() {
    }
}
