/*
 * Connects Vungle's SDK to the mediation request types. initAds starts Vungle with the wrapper's
 * app id and reports the outcome to that wrapper. collectSignals asks Vungle for a bidding token,
 * which goes to a VungleBidTokenCallback built on the request. Each loadAd overload returns the
 * object that loads one format: banners start through onLoadRequest, interstitial and rewarded ads
 * go to VungleFullscreenAd, and native ads are wired up here.
 */
package com.velvovik.adapters

import com.velvovik.adapters.vungle.VungleBannerAdapter
import com.velvovik.adapters.vungle.VungleBidTokenCallback
import com.velvovik.adapters.vungle.VungleFullscreenAd
import com.velvovik.adapters.vungle.VungleNativeLoader
import com.velvovik.internal.content.AdapterWrapper
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.AdLoadCallback2
import com.velvovik.mediation.core.AdLoadRequest
import com.velvovik.mediation.core.AdRequest2
import com.velvovik.mediation.core.AdRequestSource
import com.velvovik.mediation.core.BidLoadCallback
import com.velvovik.mediation.core.BiddingAd
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.SignalRequest
import com.vungle.ads.AdConfig
import com.vungle.ads.InitializationListener
import com.vungle.ads.NativeAd
import com.vungle.ads.RewardedAd
import com.vungle.ads.VungleAds
import com.vungle.ads.VungleError
import unnamed.AdError

/**
 * Vungle (config "net": "Vungle", id 1; the unit settings' "appid" is the app id): its units are
 * Vungle placements (banner, interstitial, rewarded, native); a bidder's signal is Vungle's bid
 * token (the `Vungle` bid source sends it), and a unit loaded with a bid response loads the bid's
 * ad markup.
 */
class VungleAdapter : AdRequestSource() {

    override fun getSDKVersion(): String = VungleAds.getSdkVersion()

    override fun getAdapterVersion(): String = VungleAds.getSdkVersion()

    /**
     * No activity class is offered: every call throws ClassNotFoundException.
     */
    override fun getActivityClass(): Class<*> = throw ClassNotFoundException()

    override fun isInitialized(): Boolean = VungleAds.isInitialized()

    override fun initAds(request: InitRequest) {
        val wrapper = request as AdapterWrapper
        // Without an app id nothing is initialized and the wrapper gets no callback.
        val appId = wrapper.getAppId() ?: return
        VungleAds.init(ServiceLocator.contextService.getApplication(), appId, object : InitializationListener {
            override fun onSuccess() = wrapper.onInitSuccess()

            // Every init failure reaches the wrapper as code 10 with Vungle's message.
            override fun onError(error: VungleError) = wrapper.onError(AdError(10, error.errorMessage))
        })
    }

    override fun collectSignals(request: SignalRequest) =
        VungleAds.getBiddingToken(ServiceLocator.contextService.getApplication(), VungleBidTokenCallback(request))

    override fun loadAd(request: AdRequest2): BiddingAd = VungleBannerAdapter().also { it.onLoadRequest(request) }

    override fun loadAd(request: AdLoadCallback2): BiddingAd = VungleFullscreenAd(request)

    /**
     * The rewarded ad is built from the request's context and unit id with a default AdConfig
     * before VungleFullscreenAd gets it.
     */
    override fun loadAd(request: BidLoadCallback): BiddingAd =
        VungleFullscreenAd(RewardedAd(request.context, request.unitId, AdConfig()), request)

    override fun loadAd(request: AdLoadRequest): BiddingAd {
        val loader = VungleNativeLoader()
        // The loader gets the request and the NativeAd before it becomes the ad's listener and
        // before load starts, so it already holds both when Vungle calls it.
        loader.loadCallback = request
        val nativeAd = NativeAd(request.context, request.unitId)
        loader.nativeAd = nativeAd
        nativeAd.setAdListener(loader)
        // The request's bidResponse is handed to load as it stands.
        nativeAd.load(request.bidResponse)
        return loader
    }
}
