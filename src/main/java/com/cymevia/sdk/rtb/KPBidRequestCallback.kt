package com.cymevia.sdk.rtb

import com.cymevia.sdk.KPError

/**
 * Receives the outcome of one bid request: the bid, or the error that ended it.
 */
interface KPBidRequestCallback {
    fun onBidResponse(bid: KPBid)
    fun onError(error: KPError)
}
