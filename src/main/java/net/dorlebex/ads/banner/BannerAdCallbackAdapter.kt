package net.dorlebex.ads.banner

import com.cymevia.sdk.KPError
import com.cymevia.sdk.ads.banner.KPBannerAdCallback

import net.dorlebex.sdk.DorlebexError

/** Hands a core banner's events to a Dorlebex banner callback. */
internal class BannerAdCallbackAdapter(private val callback: DorlebexBannerAdCallback) : KPBannerAdCallback {
    override fun onAdLoaded() = callback.onAdLoaded()

    override fun onAdFailedToLoad(error: KPError) = callback.onAdFailedToLoad(DorlebexError(error.code, error.message))

    override fun onAdShown() = callback.onAdShown()

    override fun onAdFailedToShow(error: KPError) = callback.onAdFailedToShow(DorlebexError(error.code, error.message))

    override fun onAdImpression() = callback.onAdImpression()

    override fun onAdClosed() = callback.onAdClosed()
}

/** A banner's bid request is answered as any format's. */
internal typealias BannerBidCallbackAdapter = net.dorlebex.ads.fullscreen.interstial.InterstitialBidCallbackAdapter
