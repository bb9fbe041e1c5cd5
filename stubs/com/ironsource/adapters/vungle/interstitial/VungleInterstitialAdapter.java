// Stand-in for the ironSource SDK's Vungle adapter class
// com.ironsource.adapters.vungle.interstitial.VungleInterstitialAdapter, which no registry serves:
// only the member that this project's code calls. It does no work of the network's.
package com.ironsource.adapters.vungle.interstitial;

import com.vungle.ads.InterstitialAd;

public class VungleInterstitialAdapter {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void a(InterstitialAd ad) {
    }
}
