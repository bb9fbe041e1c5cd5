/*
 * Declares the interstitial's load and show events. Every method except onAdFailedToLoad receives
 * the ad it concerns, because a failed load has no ad to pass.
 */
package net.dorlebex.ads.fullscreen.interstial

import net.dorlebex.sdk.DorlebexError

/** What a Dorlebex interstitial tells the app. */
interface DorlebexInterstitialAdCallback {
    fun onAdLoaded(interstitialAd: DorlebexInterstitialAd)
    fun onAdFailedToLoad(error: DorlebexError)
    fun onAdShown(interstitialAd: DorlebexInterstitialAd)
    fun onAdFailedToShow(interstitialAd: DorlebexInterstitialAd, error: DorlebexError)
    fun onAdImpression(interstitialAd: DorlebexInterstitialAd)
    fun onAdClosed(interstitialAd: DorlebexInterstitialAd)
}
