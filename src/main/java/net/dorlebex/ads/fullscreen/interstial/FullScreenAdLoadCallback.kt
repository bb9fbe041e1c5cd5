/*
 * Adapts the core's full-screen load callback to a Dorlebex interstitial callback. Each event is
 * forwarded one to one: the core ad is cast to DorlebexInterstitialAd, and each KPError is rebuilt
 * as a DorlebexError with the same code and message.
 */
package net.dorlebex.ads.fullscreen.interstial

import com.cymevia.sdk.KPError
import com.cymevia.sdk.ads.fullscreen.KPFullScreenAd
import com.cymevia.sdk.ads.fullscreen.KPFullScreenAdLoadCallback

import net.dorlebex.sdk.DorlebexError

/** Hands a core full-screen ad's events to a Dorlebex interstitial callback. */
internal class FullScreenAdLoadCallback(private val callback: DorlebexInterstitialAdCallback) : KPFullScreenAdLoadCallback {
    /**
     * The cast assumes the core loader made a DorlebexInterstitialAd. An ad of another class, such
     * as a rewarded ad, throws ClassCastException here.
     */
    override fun onAdLoaded(ad: KPFullScreenAd) = callback.onAdLoaded(ad as DorlebexInterstitialAd)

    override fun onAdFailedToLoad(error: KPError) = callback.onAdFailedToLoad(DorlebexError(error.code, error.message))

    override fun onAdShown(ad: KPFullScreenAd) = callback.onAdShown(ad as DorlebexInterstitialAd)

    override fun onAdFailedToShow(ad: KPFullScreenAd, error: KPError) =
        callback.onAdFailedToShow(ad as DorlebexInterstitialAd, DorlebexError(error.code, error.message))

    override fun onAdImpression(ad: KPFullScreenAd) = callback.onAdImpression(ad as DorlebexInterstitialAd)

    override fun onAdClosed(ad: KPFullScreenAd) = callback.onAdClosed(ad as DorlebexInterstitialAd)

    /** An interstitial gives no reward. */
    override fun onRewardReceived(ad: KPFullScreenAd) {}
}
