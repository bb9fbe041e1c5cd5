package net.dorlebex.rtb

import net.dorlebex.sdk.DorlebexError

/** Told the bid that a bid request got, or why it got none. */
interface DorlebexBidCallback {
    fun onBidResponse(bid: DorlebexBid)
    fun onError(error: DorlebexError)
}
