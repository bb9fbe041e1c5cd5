/*
 * Wraps one IntrstWrapper, created in the constructor, and forwards loading, showing, state
 * queries and listener registration to it. The constructor sets the wrapper's ad type and clears
 * its local-request flag before any other call. After destroy() releases the wrapper and nulls the
 * field, every state query returns false and the load, show and listener methods do nothing.
 * loadAd() and show() are synchronized on the manager instance, so the two never run at the same
 * time.
 */
package com.cymevia.sdk.ads.fullscreen

import android.app.Activity

import com.cymevia.sdk.KPError
import com.cymevia.sdk.ads.AdType
import com.cymevia.sdk.ads.fullscreen.internal.IntrstWrapper
import com.cymevia.sdk.ads.internal.uniqueplacement.UniquePlacementHelper
import com.cymevia.sdk.omid.OMService
import com.cymevia.sdk.server.APIManager

class FullScreenAdManager(
    activity: Activity,
    instanceId: String,
    rtbResponse: String,
    apiManager: APIManager,
    omidService: OMService,
    adType: AdType
) {
    private var mInterstitialView: IntrstWrapper? = null

    init {
        // The ad type is set once here, and loadAd() reads it back through getAdType() for every
        // load.
        mInterstitialView = IntrstWrapper(activity, instanceId, rtbResponse, apiManager, omidService)
        mInterstitialView!!.setAdType(adType)
        mInterstitialView!!.setIsLocalRequest(false)
    }

    fun destroy() {
        mInterstitialView?.destroy()
        mInterstitialView = null
    }

    /**
     * This and the other state queries return false, not an error, once the manager has been
     * destroyed.
     */
    fun isClosed(): Boolean {
        return if (mInterstitialView != null) {
            mInterstitialView!!.isInterstitialClosed()
        } else false
    }

    fun isLoaded(): Boolean {
        return if (mInterstitialView != null) {
            mInterstitialView!!.isInterstitialLoaded()
        } else false
    }

    fun isLoading(): Boolean {
        return if (mInterstitialView != null) {
            mInterstitialView!!.isInterstitialLoading()
        } else false
    }

    fun isShowRequested(): Boolean {
        return if (mInterstitialView != null) {
            mInterstitialView!!.isInterstitialShowRequested()
        } else false
    }

    fun isShowing(): Boolean {
        return if (mInterstitialView != null) {
            mInterstitialView!!.isInterstitialShowing()
        } else false
    }

    @Synchronized
    fun loadAd() {
        // The flag is cleared again before each load, and the load uses the ad type stored in
        // init.
        mInterstitialView?.setIsLocalRequest(false)
        mInterstitialView?.load(mInterstitialView?.getAdType())
    }

    /**
     * Returns whatever the placement helper gives back for this listener and replace flag. Returns
     * null when the manager is destroyed or the wrapper has no placement helper.
     */
    fun setOnInterstitialEventListener(
        listener: IOnInterstitialEventListener?,
        replace: Boolean
    ): List<IOnInterstitialEventListener?>? {
        return if (mInterstitialView != null) {
            mInterstitialView!!.getPlacementHelper()?.let { helper: UniquePlacementHelper ->
                helper.setExternalInterstitialListener(
                    listener, replace
                )
            }
        } else {null}
    }

    fun setOnInterstitialRewardedEventListener(listener: IOnInterstitialRewardedEventListener?) {
        if (mInterstitialView != null) {
            // The call is silently skipped when the wrapper has no placement helper.
            mInterstitialView?.getPlacementHelper()?.setExternalRewardedListener(listener) }
    }

    @Synchronized
    fun show() {
        mInterstitialView?.show()
    }

    interface IOnInterstitialEventListener {
        fun onAdLoaded()
        fun onFailedToLoad(error: KPError?)
        fun onAdShown()
        fun onAdFailedToShow(error: KPError?)
        fun onAdImpression()
        fun onClosed()
        fun onErrorReceived(error: KPError?)
    }

    interface IOnInterstitialRewardedEventListener {
        fun onRewardReceived()
    }

    companion object {
        @JvmField
        var TAG = "FullScreenAdManager"
    }
}
