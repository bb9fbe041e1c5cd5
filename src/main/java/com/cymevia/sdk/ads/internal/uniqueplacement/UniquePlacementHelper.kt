package com.cymevia.sdk.ads.internal.uniqueplacement

import com.cymevia.sdk.ads.fullscreen.FullScreenAdManager

/**
 * Keeps the external listeners of one full-screen ad: any number of event listeners and one
 * rewarded listener. The ad dispatches its events to snapshots of them.
 */
class UniquePlacementHelper {

    private val interstitialListeners = ArrayList<FullScreenAdManager.IOnInterstitialEventListener?>()

    private var rewardedListener: FullScreenAdManager.IOnInterstitialRewardedEventListener? = null

    /**
     * Adds [listener], or with [replace] makes it the only one (a null listener then clears the
     * list; a null is never stored). Returns a copy of the list as it now is.
     */
    @Synchronized
    fun setExternalInterstitialListener(
        listener: FullScreenAdManager.IOnInterstitialEventListener?,
        replace: Boolean
    ): List<FullScreenAdManager.IOnInterstitialEventListener?> {
        if (replace) {
            interstitialListeners.clear()
        }
        if (listener != null && !interstitialListeners.contains(listener)) {
            interstitialListeners.add(listener)
        }
        return ArrayList(interstitialListeners)
    }

    /**
     * Sets the one rewarded listener (null removes it).
     */
    @Synchronized
    fun setExternalRewardedListener(listener: FullScreenAdManager.IOnInterstitialRewardedEventListener?) {
        rewardedListener = listener
    }

    /**
     * A snapshot of the event listeners, in the order they were added.
     */
    @Synchronized
    fun interstitialListeners(): List<FullScreenAdManager.IOnInterstitialEventListener> =
        interstitialListeners.filterNotNull()

    @Synchronized
    fun rewardedListener(): FullScreenAdManager.IOnInterstitialRewardedEventListener? = rewardedListener

    /**
     * Drops every listener.
     */
    @Synchronized
    fun clear() {
        interstitialListeners.clear()
        rewardedListener = null
    }
}
