package com.velvovik.adapters

import com.velvovik.adapters.yango.AppOpenAdAdapter
import com.velvovik.adapters.yango.BannerAdAdapter
import com.velvovik.adapters.yango.BidderTokenListener
import com.velvovik.adapters.yango.InterstitialAdAdapter
import com.velvovik.adapters.yango.NativeAdAdapter
import com.velvovik.adapters.yango.YangoRewardedLoader
import com.velvovik.internal.content.AdapterWrapper
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.AdContentListener
import com.velvovik.mediation.core.AdLoadCallback2
import com.velvovik.mediation.core.AdLoadRequest
import com.velvovik.mediation.core.AdRequest2
import com.velvovik.mediation.core.AdRequestSource
import com.velvovik.mediation.core.BidLoadCallback
import com.velvovik.mediation.core.BiddingAd
import com.velvovik.mediation.core.ExtraAdCallback
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.SignalRequest
import com.yandex.mobile.ads.common.BidderTokenLoader
import com.yandex.mobile.ads.common.InitializationListener
import com.yandex.mobile.ads.common.MobileAds

/**
 * Yandex Mobile Ads (config "net": "Yandex", id 15; no app id, unit ids are Yandex ad unit ids):
 * banner, interstitial, rewarded, app open and native, portrait only; a bidder's signal is
 * Yandex's bidder token, and a unit loaded with a bid response loads from the bid's data.
 */
class YandexAdapter : AdRequestSource() {

    override fun getSDKVersion(): String = MobileAds.getLibraryVersion()

    override fun getAdapterVersion(): String = MobileAds.getLibraryVersion()

    override fun getActivityClass(): Class<*> = throw ClassNotFoundException()

    override fun isInitialized(): Boolean = MobileAds.isInitialized()

    override fun initAds(request: InitRequest) {
        val wrapper = request as AdapterWrapper
        MobileAds.initialize(ServiceLocator.contextService.getApplication(), object : InitializationListener {
            override fun onInitializationCompleted() = wrapper.onInitSuccess()
        })
    }

    override fun collectSignals(request: SignalRequest) =
        BidderTokenLoader.loadBidderToken(ServiceLocator.contextService.getApplication(), BidderTokenListener(request))

    override fun loadAd(request: AdRequest2): BiddingAd? = start(BannerAdAdapter(), request)

    override fun loadAd(request: AdLoadCallback2): BiddingAd? = start(InterstitialAdAdapter(), request)

    override fun loadAd(request: BidLoadCallback): BiddingAd? = start(YangoRewardedLoader(), request)

    override fun loadAd(request: ExtraAdCallback): BiddingAd? = start(AppOpenAdAdapter(), request)

    override fun loadAd(request: AdLoadRequest): BiddingAd? = start(NativeAdAdapter(), request)

    /** Starts [listener]'s load of [request]; a loader that is also the banner ad is returned. */
    private fun start(listener: AdContentListener, request: MediationRequest): BiddingAd? {
        listener.onLoadRequest(request)
        return listener as? BiddingAd
    }
}
