package net.dorlebex.ads.fullscreen.interstial

import com.cymevia.sdk.KPError
import com.cymevia.sdk.rtb.KPBid
import com.cymevia.sdk.rtb.KPBidRequestCallback

import net.dorlebex.rtb.DorlebexBid
import net.dorlebex.rtb.DorlebexBidCallback
import net.dorlebex.sdk.DorlebexError

/** Hands a core bid request's answer to a Dorlebex bid callback, of any ad format. */
class InterstitialBidCallbackAdapter(private val callback: DorlebexBidCallback) : KPBidRequestCallback {
    override fun onBidResponse(bid: KPBid) {
        callback.onBidResponse(bid as DorlebexBid)
    }

    override fun onError(error: KPError) {
        callback.onError(DorlebexError(error.code, error.message))
    }
}
