package com.talmevex.adsdk.ad.interstitial.nativead.landing;

/**
 * The landing page of a native ad, named as the page class of a LandingPageStyleConfig. The
 * landing page itself opens in the browser.
 */
public final class NativeLandingPage {
    private NativeLandingPage() {
    }
}
