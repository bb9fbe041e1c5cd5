package net.dorlebex.ads.banner

import net.dorlebex.sdk.DorlebexError

/** What a Dorlebex banner tells the app. */
interface DorlebexBannerAdCallback {
    fun onAdLoaded()
    fun onAdFailedToLoad(error: DorlebexError)
    fun onAdShown()
    fun onAdFailedToShow(error: DorlebexError)
    fun onAdImpression()
    fun onAdClosed()
}
