package com.cymevia.sdk.ads.fullscreen

import android.app.Activity

/**
 * Makes and loads the full-screen ads of one white-label SDK; the SDK says which ad class.
 */
abstract class KPFullScreenAdLoader {

    abstract fun getNewAdInstance(activity: Activity, instanceId: String, bid: String): KPFullScreenAd

    /**
     * Makes a new ad for [instanceId] ([bid] is its RTB response, or empty) and loads it; its
     * events go to [callback].
     */
    fun loadFullScreenAd(
        activity: Activity,
        instanceId: String,
        bid: String,
        callback: KPFullScreenAdLoadCallback
    ) {
        getNewAdInstance(activity, instanceId, bid).load(callback)
    }
}
