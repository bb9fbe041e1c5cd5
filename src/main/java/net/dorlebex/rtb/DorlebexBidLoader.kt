/*
 * Keeps one bid loader tied to the SDK's current API manager. The synchronized getInstance reuses
 * the stored loader while Dorlebex.getApiManager returns that loader's manager; otherwise it
 * builds and stores a new one. It throws if the SDK is uninitialized.
 */
package net.dorlebex.rtb

import com.cymevia.sdk.rtb.KPBid
import com.cymevia.sdk.rtb.KPBidLoader
import com.cymevia.sdk.rtb.KPBidManager
import com.cymevia.sdk.server.APIManager

import net.dorlebex.sdk.Dorlebex

/** Requests Dorlebex bids: one loader for the SDK's API manager, made again when the SDK is. */
class DorlebexBidLoader private constructor(val apiManager: APIManager) : KPBidLoader(apiManager) {

    override fun getNewBidInstance(bidManager: KPBidManager): KPBid = DorlebexBid(bidManager)

    companion object {
        @Volatile
        private var instance: DorlebexBidLoader? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): DorlebexBidLoader {
            val apiManager = Dorlebex.getApiManager()
            // Reuse is decided by identity (===), not equality. Each initialize makes a new
            // APIManager, and therefore a new loader.
            return instance?.takeIf { it.apiManager === apiManager }
                ?: DorlebexBidLoader(apiManager).also { instance = it }
        }
    }
}
