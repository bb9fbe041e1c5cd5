package net.dorlebex.omid

import com.cymevia.sdk.omid.OMService

/** The Open Measurement service that Dorlebex's ads are handed. */
class DorlebexOMService private constructor() : OMService() {
    companion object {
        @JvmStatic
        val instance = DorlebexOMService()
    }
}
