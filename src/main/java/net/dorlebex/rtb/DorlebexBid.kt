package net.dorlebex.rtb

import com.cymevia.sdk.rtb.KPBid
import com.cymevia.sdk.rtb.KPBidManager

/** A Dorlebex bid: one requested through DorlebexBidLoader, or one of a server-to-server response. */
class DorlebexBid : KPBid {
    internal constructor(bidManager: KPBidManager) : super(bidManager)

    internal constructor(bidResponse: String) : super(bidResponse)
}
