/*
 * Provides static entry points for interstitial ads built on KPFullScreenAd, always created with
 * the shared Dorlebex API manager, the OM service instance and AdType.Interstitial. An ad loads
 * either under a fixed default instance id with no bid, or from a DorlebexBid once the bid has
 * been processed. In the second case the bid's id and RTB response go to the shared loader. Bid
 * requests and signal data follow the same default-id and initialization checks.
 */
package net.dorlebex.ads.fullscreen.interstial

import android.app.Activity

import com.cymevia.general.utils.KPLogger
import com.cymevia.sdk.KPError
import com.cymevia.sdk.ads.AdType
import com.cymevia.sdk.ads.fullscreen.KPFullScreenAd

import net.dorlebex.omid.DorlebexOMService
import net.dorlebex.rtb.DorlebexBid
import net.dorlebex.rtb.DorlebexBidCallback
import net.dorlebex.rtb.DorlebexBidLoader
import net.dorlebex.sdk.Dorlebex
import net.dorlebex.sdk.DorlebexError

import org.json.JSONException

/**
 * The constructor is internal, so instances come through DorlebexInterstitialAdLoader.
 */
class DorlebexInterstitialAd internal constructor(
    activity: Activity,
    instanceId: String,
    bid: String,
) : KPFullScreenAd(activity, instanceId, bid, Dorlebex.getApiManager(), DorlebexOMService.instance, AdType.Interstitial) {

    companion object {

        private val defaultInstanceId = "DorlebexInterstitialDefaultInstanceId"

        @JvmStatic
        fun load(activity: Activity, callback: DorlebexInterstitialAdCallback) {
            // No bid is passed here, so the loader's default empty string is used.
            DorlebexInterstitialAdLoader.getInstance().loadAd(activity, defaultInstanceId, callback = callback)
        }

        @JvmStatic
        fun load(activity: Activity, bid: DorlebexBid, callback: DorlebexInterstitialAdCallback) {
            // The bid must be processed first, and the load starts only on success, with the bid's
            // own id serving as the instance id.
            bid.processLoadFromBid().onSuccess {
                DorlebexInterstitialAdLoader.getInstance().loadAd(activity, bid.id, bid.getRtbResponse(), callback)
            }.onFailure {
                // Only KPError failures reach the callback, converted to a DorlebexError that
                // keeps the same code and message.
                if (it is KPError) {
                    callback.onAdFailedToLoad(DorlebexError(code = it.code, message = it.message))
                }
            }
        }

        @JvmStatic
        fun requestBid(activity: Activity, callback: DorlebexBidCallback) {
            DorlebexBidLoader.getInstance().requestBid(activity, defaultInstanceId, AdType.Interstitial, InterstitialBidCallbackAdapter(callback))
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun getSignal(): String? {
            if (Dorlebex.isInitialized()) {
                val apiManger = Dorlebex.getApiManager()
                // The signal key is the lowercased name of AdType.Interstitial.
                return apiManger.getSignalData(AdType.Interstitial.name.lowercase())
            }
            KPLogger.e("Failed to get Signal. Dorlebex SDK not initialized")
            return null
        }
    }
}
