package com.cymevia.sdk.rtb

import android.content.Context

import com.cymevia.general.utils.KPLogger
import com.cymevia.sdk.KPError
import com.cymevia.sdk.ads.AdType
import com.cymevia.sdk.server.APIManager

import java.net.URLEncoder

/**
 * Runs the session of one bid: the request, then the win or loss notice. A session ends with
 * [close], which tells the listener to clear it; a closed session takes no more responses.
 */
class KPBidManager(
    val adType: AdType,
    context: Context,
    private val apiManager: APIManager,
    private val listener: BidManagerListener
) {

    /**
     * Identifies the context (usually the activity) the bid was requested from.
     */
    val contextId: Int = System.identityHashCode(context)

    /**
     * Only the application context is kept, so a bid does not hold on to its activity.
     */
    private val appContext: Context = context.applicationContext ?: context

    private var bidResponse: KPBidResponse? = null
    private var requested = false

    var isClosed = false
        private set

    /**
     * True once a bid response came.
     */
    var isLoaded = false
        private set

    var isLost = false
        private set

    var isWon = false
        private set

    /**
     * Requests the bid, once per session. The bid request names no instance (the server ignores
     * it for bids). A response is handed to the listener; an error is handed to it and then
     * closes the session. Both are dropped when the session closed meanwhile.
     */
    fun load() {
        if (isClosed || requested) {
            KPLogger.d(TAG, "load ignored: closed=$isClosed, requested=$requested")
            return
        }
        requested = true
        apiManager.requestBid(appContext, adType, "") { response, error ->
            if (isClosed) {
                KPLogger.d(TAG, "Bid answer dropped: session closed")
                return@requestBid
            }
            if (response != null) {
                bidResponse = response
                isLoaded = true
                listener.onBidResponse(response)
            } else {
                listener.onError(error ?: KPError(KPError.SERVER_ERROR, "Unknown error"))
                close()
            }
        }
    }

    /**
     * Ends the session; the listener's clearBidSession is called the first time only.
     */
    fun close() {
        if (isClosed) return
        isClosed = true
        listener.clearBidSession()
    }

    /**
     * Marks the bid won and sends the win notice with [nextHighestPrice]. Does nothing without a
     * bid response, or when the bid was already won or lost.
     */
    fun confirmWin(nextHighestPrice: Double) {
        val response = bidResponse
        if (response == null || isWon || isLost) {
            KPLogger.d(TAG, "confirmWin ignored: loaded=$isLoaded, won=$isWon, lost=$isLost")
            return
        }
        isWon = true
        sendNotice("win", "bidid=${encode(response.bidid)}&price=$nextHighestPrice")
    }

    /**
     * Marks the bid lost, sends the loss notice with [winningPrice] and [lossReason] (when there
     * is a bid response) and closes the session. A bid already won or lost is left as it is.
     */
    fun confirmLoss(winningPrice: Double, lossReason: Int) {
        if (isWon || isLost) {
            KPLogger.d(TAG, "confirmLoss ignored: won=$isWon, lost=$isLost")
            return
        }
        isLost = true
        bidResponse?.let {
            sendNotice(
                "loss",
                "bidid=${encode(it.bidid)}&price=$winningPrice&reason=$lossReason"
            )
        }
        close()
    }

    private fun sendNotice(kind: String, query: String) {
        try {
            val apiUrl = apiManager.apiUrl(appContext).trimEnd('/')
            apiManager.sendNotice("$apiUrl/v1/$kind?$query")
        } catch (e: IllegalStateException) {
            KPLogger.e("Failed to send $kind notice: ${e.message}")
        }
    }

    private fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")

    /**
     * Told about the session's events.
     */
    interface BidManagerListener {
        /** The session ended: it should be forgotten. */
        fun clearBidSession()
        fun onBidResponse(bidResponse: KPBidResponse)
        fun onError(error: KPError)
    }

    companion object {
        private const val TAG = "KPBidManager"
    }
}
