package com.cymevia.sdk.ads.banner

import com.cymevia.sdk.KPError

/**
 * Receives the events of a banner view's ads.
 */
interface KPBannerAdCallback {
    fun onAdLoaded()
    fun onAdFailedToLoad(error: KPError)
    fun onAdShown()
    fun onAdFailedToShow(error: KPError)
    fun onAdImpression()
    fun onAdClosed()
}
