/*
 * Declares the rewarded ad's events: the interstitial's set plus onRewardReceived. Every method
 * except onAdFailedToLoad receives the ad it concerns.
 */
package net.dorlebex.ads.fullscreen.rewarded

import net.dorlebex.sdk.DorlebexError

/** What a Dorlebex rewarded ad tells the app. */
interface DorlebexRewardedAdCallback {
    fun onAdLoaded(rewardedAd: DorlebexRewardedAd)
    fun onAdFailedToLoad(error: DorlebexError)
    fun onAdShown(rewardedAd: DorlebexRewardedAd)
    fun onAdFailedToShow(rewardedAd: DorlebexRewardedAd, error: DorlebexError)
    fun onAdImpression(rewardedAd: DorlebexRewardedAd)
    fun onAdClosed(rewardedAd: DorlebexRewardedAd)
    fun onRewardReceived(rewardedAd: DorlebexRewardedAd)
}
