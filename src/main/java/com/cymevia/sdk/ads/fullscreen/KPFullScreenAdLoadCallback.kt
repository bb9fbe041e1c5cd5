package com.cymevia.sdk.ads.fullscreen

import com.cymevia.sdk.KPError

/**
 * Receives the events of one full-screen ad, from its load to its close.
 */
interface KPFullScreenAdLoadCallback {
    fun onAdLoaded(ad: KPFullScreenAd)
    fun onAdFailedToLoad(error: KPError)
    fun onAdShown(ad: KPFullScreenAd)
    fun onAdFailedToShow(ad: KPFullScreenAd, error: KPError)
    fun onAdImpression(ad: KPFullScreenAd)
    fun onAdClosed(ad: KPFullScreenAd)

    /**
     * A rewarded ad closed: the user earned the reward. Comes before onAdClosed.
     */
    fun onRewardReceived(ad: KPFullScreenAd)
}
