/*
 * Holds a single loader, created lazily under synchronization on the first getInstance call. It
 * wraps interstitial callbacks and lets the base full-screen loader create DorlebexInterstitialAd
 * objects through getNewAdInstance.
 */
package net.dorlebex.ads.fullscreen.interstial

import android.app.Activity

import com.cymevia.sdk.ads.fullscreen.KPFullScreenAd
import com.cymevia.sdk.ads.fullscreen.KPFullScreenAdLoader

internal class DorlebexInterstitialAdLoader private constructor() : KPFullScreenAdLoader() {

    companion object {

        private val loaderInstance: DorlebexInterstitialAdLoader by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DorlebexInterstitialAdLoader()
        }

        fun getInstance() = loaderInstance
    }

    /**
     * Loads without a bid get the default empty string. The callback is wrapped in
     * FullScreenAdLoadCallback before the base loader receives it.
     */
    internal fun loadAd(activity: Activity, instanceId: String, bid: String = "", callback: DorlebexInterstitialAdCallback) =
        this.loadFullScreenAd(activity, instanceId, bid, FullScreenAdLoadCallback(callback))

    /**
     * Every instance this loader creates is a DorlebexInterstitialAd.
     */
    override fun getNewAdInstance(activity: Activity, instanceId: String, bid: String): KPFullScreenAd {
        return DorlebexInterstitialAd(activity, instanceId, bid)
    }
}
