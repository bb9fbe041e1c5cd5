package com.cymevia.sdk.ads.fullscreen

import android.app.Activity

import com.cymevia.sdk.KPError
import com.cymevia.sdk.ads.AdType
import com.cymevia.sdk.omid.OMService
import com.cymevia.sdk.server.APIManager

/**
 * A full-screen ad (interstitial or rewarded) of a white-label SDK. It wraps a
 * [FullScreenAdManager] made from the same arguments; [bid] is the RTB response to load the ad
 * from, or empty to load it from the ad server. After [destroy] it is neither loaded nor shown.
 */
open class KPFullScreenAd(
    activity: Activity,
    instanceId: String,
    bid: String,
    apiManager: APIManager,
    omService: OMService,
    adType: AdType
) {

    private var manager: FullScreenAdManager? =
        FullScreenAdManager(activity, instanceId, bid, apiManager, omService, adType)

    fun isLoaded(): Boolean = manager?.isLoaded() ?: false

    /**
     * Shows the ad; one not loaded tells the callback onAdFailedToShow.
     */
    fun show() {
        manager?.show()
    }

    /**
     * Dismisses the ad if it shows and drops the callback.
     */
    open fun destroy() {
        manager?.destroy()
        manager = null
    }

    /**
     * Makes [callback] the ad's only listener, with this ad in every event, and loads the ad.
     * An event without an error gets KPError(SERVER_ERROR, "Unknown error").
     */
    internal fun load(callback: KPFullScreenAdLoadCallback) {
        val adManager = manager ?: return
        val ad = this
        adManager.setOnInterstitialEventListener(
            object : FullScreenAdManager.IOnInterstitialEventListener {
                override fun onAdLoaded() = callback.onAdLoaded(ad)

                override fun onFailedToLoad(error: KPError?) =
                    callback.onAdFailedToLoad(orUnknown(error))

                override fun onAdShown() = callback.onAdShown(ad)

                override fun onAdFailedToShow(error: KPError?) =
                    callback.onAdFailedToShow(ad, orUnknown(error))

                override fun onAdImpression() = callback.onAdImpression(ad)

                override fun onClosed() = callback.onAdClosed(ad)

                override fun onErrorReceived(error: KPError?) =
                    callback.onAdFailedToShow(ad, orUnknown(error))
            },
            true
        )
        adManager.setOnInterstitialRewardedEventListener(
            object : FullScreenAdManager.IOnInterstitialRewardedEventListener {
                override fun onRewardReceived() = callback.onRewardReceived(ad)
            }
        )
        adManager.loadAd()
    }

    private fun orUnknown(error: KPError?): KPError =
        error ?: KPError(KPError.SERVER_ERROR, "Unknown error")
}
