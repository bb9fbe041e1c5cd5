/*
 * Provides Dorlebex's rewarded ad. Both load methods pass a RewardedAdLoadCallback to
 * DorlebexRewardedAdLoader. That loader's getNewAdInstance builds each DorlebexRewardedAd, and the
 * callback casts the core ad back and turns each KPError into a DorlebexError. requestBid gets a
 * bid that can then go to the bid-taking load. The constructor and requestBid call
 * Dorlebex.getApiManager, which throws until the SDK is initialized; getSignal checks this first
 * and returns null instead.
 */
package net.dorlebex.ads.fullscreen.rewarded

import android.app.Activity

import com.cymevia.general.utils.KPLogger
import com.cymevia.sdk.KPError
import com.cymevia.sdk.ads.AdType
import com.cymevia.sdk.ads.fullscreen.KPFullScreenAd
import com.cymevia.sdk.ads.fullscreen.KPFullScreenAdLoadCallback
import com.cymevia.sdk.ads.fullscreen.KPFullScreenAdLoader

import net.dorlebex.ads.fullscreen.interstial.InterstitialBidCallbackAdapter
import net.dorlebex.omid.DorlebexOMService
import net.dorlebex.rtb.DorlebexBid
import net.dorlebex.rtb.DorlebexBidCallback
import net.dorlebex.rtb.DorlebexBidLoader
import net.dorlebex.sdk.Dorlebex
import net.dorlebex.sdk.DorlebexError

import org.json.JSONException

/** A Dorlebex rewarded ad, made by DorlebexRewardedAdLoader: the interstitial's counterpart. */
class DorlebexRewardedAd internal constructor(
    activity: Activity,
    instanceId: String,
    bid: String,
) : KPFullScreenAd(activity, instanceId, bid, Dorlebex.getApiManager(), DorlebexOMService.instance, AdType.Rewarded) {

    companion object {
        /**
         * The instance id shared by the plain load and by requestBid, which have no bid id of
         * their own.
         */
        private const val defaultInstanceId = "DorlebexRewardedDefaultInstanceId"

        @JvmStatic
        fun load(activity: Activity, callback: DorlebexRewardedAdCallback) {
            // Loads under the default instance id with an empty bid string. The bid-taking load
            // uses the bid's id and its processed payload instead.
            DorlebexRewardedAdLoader.loadFullScreenAd(activity, defaultInstanceId, "", RewardedAdLoadCallback(callback))
        }

        /** Loads the bid's ad once the bid may be loaded (won, or a server-to-server bid). */
        @JvmStatic
        fun load(activity: Activity, bid: DorlebexBid, callback: DorlebexRewardedAdCallback) {
            // processLoadFromBid yields a Result. On success, its value becomes the bid string
            // handed to the loader, and bid.id becomes the instance id.
            bid.processLoadFromBid().onSuccess {
                DorlebexRewardedAdLoader.loadFullScreenAd(activity, bid.id, it, RewardedAdLoadCallback(callback))
            }.onFailure {
                // Only a KPError failure reaches the callback, converted with its code and
                // message. A failure of any other type ends here without a callback.
                if (it is KPError) callback.onAdFailedToLoad(DorlebexError(it.code, it.message))
            }
        }

        @JvmStatic
        fun requestBid(activity: Activity, callback: DorlebexBidCallback) {
            // Uses the interstitial's bid adapter for a rewarded request. That adapter only casts
            // the bid and converts errors, so it fits any format.
            DorlebexBidLoader.getInstance().requestBid(activity, defaultInstanceId, AdType.Rewarded, InterstitialBidCallbackAdapter(callback))
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun getSignal(): String? {
            // The signal key is the lowercased enum name, "rewarded".
            if (Dorlebex.isInitialized()) return Dorlebex.getApiManager().getSignalData(AdType.Rewarded.name.lowercase())
            KPLogger.e("Failed to get Signal. Dorlebex SDK not initialized")
            return null
        }
    }
}

/** Makes the rewarded ads. */
internal object DorlebexRewardedAdLoader : KPFullScreenAdLoader() {
    /**
     * The core loader's factory: it returns a new DorlebexRewardedAd for the given activity,
     * instance id and bid string.
     */
    override fun getNewAdInstance(activity: Activity, instanceId: String, bid: String): KPFullScreenAd =
        DorlebexRewardedAd(activity, instanceId, bid)
}

/** Hands a core full-screen ad's events to a Dorlebex rewarded callback. */
internal class RewardedAdLoadCallback(private val callback: DorlebexRewardedAdCallback) : KPFullScreenAdLoadCallback {
    override fun onAdLoaded(ad: KPFullScreenAd) = callback.onAdLoaded(ad as DorlebexRewardedAd)

    override fun onAdFailedToLoad(error: KPError) = callback.onAdFailedToLoad(DorlebexError(error.code, error.message))

    override fun onAdShown(ad: KPFullScreenAd) = callback.onAdShown(ad as DorlebexRewardedAd)

    override fun onAdFailedToShow(ad: KPFullScreenAd, error: KPError) =
        callback.onAdFailedToShow(ad as DorlebexRewardedAd, DorlebexError(error.code, error.message))

    override fun onAdImpression(ad: KPFullScreenAd) = callback.onAdImpression(ad as DorlebexRewardedAd)

    override fun onAdClosed(ad: KPFullScreenAd) = callback.onAdClosed(ad as DorlebexRewardedAd)

    /**
     * This adapter forwards the reward event, which the interstitial adapter ignores.
     */
    override fun onRewardReceived(ad: KPFullScreenAd) = callback.onRewardReceived(ad as DorlebexRewardedAd)
}
