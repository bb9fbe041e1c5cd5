/*
 * Keeps at most one KPBid per instance id and issues bid requests on the main thread. requestBid
 * reuses an open, unexpired bid if one exists; otherwise it builds a KPBidManager wired to a
 * BidRequestDelegateWrapper. It stores the bid made by the subclass and then starts the request.
 * The wrapper sends manager callbacks back through this map. Callbacks for an instance whose entry
 * was removed by clearBidSession, clearActivitySession or resetSession are logged and dropped.
 */
package com.cymevia.sdk.rtb

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.cymevia.general.utils.KPLogger
import com.cymevia.sdk.KPError
import com.cymevia.sdk.ads.AdType
import com.cymevia.sdk.server.APIManager

import java.util.concurrent.ConcurrentHashMap

abstract class KPBidLoader constructor(private val apiManager: APIManager) {
    val TAG = "KPBidLoader"

    /**
     * Declared var so resetSession can swap in a new map. Its weakly consistent iteration lets
     * clearActivitySession remove entries while looping.
     */
    var bidInstances = ConcurrentHashMap<String, KPBid>()

    /**
     * The subclass chooses the concrete bid type.
     */
    abstract fun getNewBidInstance(bidManager: KPBidManager): KPBid
    /**
     * Matches on the manager's context id. Bids without a manager report 0, so they are removed
     * only when contextId is 0.
     */
    fun clearActivitySession(contextId: Int) {
        bidInstances.keys.forEach {
            bidInstances[it]?.let { bid ->
                if (bid.contextId == contextId) {
                    clearBidSession(it)
                }
            }
        }
    }

    fun clearBidSession(instanceId: String) {
        bidInstances.remove(instanceId)
        KPLogger.d(TAG, "Removed bid with instanceId: $instanceId")
    }

    fun requestBid(
        context: Context,
        instanceId: String,
        adType: AdType,
        delegate: KPBidRequestCallback
    ) {
        // The check and the creation run later on the main looper, so the delegate is never called
        // from inside requestBid itself.
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            // Check if the bid exists
            val existingBid = bidInstances[instanceId]

            // A closed or expired entry falls through and is overwritten by the new bid below.
            if (existingBid != null && !existingBid.isClosed && !existingBid.isExpired) {
                if(existingBid.isLoaded){
                    return@post delegate.onBidResponse(existingBid)
                }else{
                    return@post delegate.onError(
                        KPError(
                            10415,
                            "Instance $instanceId bid already requested"
                        )
                    )
                }
            }

            // Create and request new bid
            val bidManager = KPBidManager(
                adType,
                context,
                apiManager,
                BidRequestDelegateWrapper(
                    bidLoader = this@KPBidLoader,
                    instanceId = instanceId,
                    callback = delegate
                )
            )

            // The bid is stored before the request starts, so the wrapper's lookup can find it
            // when the response arrives.
            getNewBidInstance(bidManager).let {
                bidInstances[instanceId] = it
                it.requestBid()
            }
        }
    }

    class BidRequestDelegateWrapper(
        private val bidLoader: KPBidLoader,
        private val instanceId: String,
        private val callback: KPBidRequestCallback
    ) : KPBidManager.BidManagerListener {

        override fun clearBidSession() {
            KPLogger.d("KPBidLoader", "clearBidSession")
            bidLoader.clearBidSession(instanceId)
        }

        override fun onBidResponse(bidResponse: KPBidResponse) {
            // Looks up the current map entry for the instance, not a held reference. A removed
            // entry means the response is logged and dropped.
            val bid = bidLoader.bidInstances[instanceId]
            bid?.let {
                it.setBidResponse(bidResponse)
                callback.onBidResponse(it)
            } ?: KPLogger.d("KPBidLoader", "onBidResponse No bid found for instanceId: $instanceId")
        }

        /**
         * Errors reach the caller only while the instance still has an entry.
         */
        override fun onError(error: KPError) {
            if (bidLoader.bidInstances[instanceId] != null) {
                callback.onError(error)
            } else {
                KPLogger.d("KPBidLoader", "onError No bid found for instanceId: $instanceId")
            }
        }
    }

    fun resetSession() {
        // Existing wrappers now find no entries, so their pending callbacks are dropped.
        bidInstances = ConcurrentHashMap()
    }
}
