package com.velvovik.adapters

import com.inmobi.ads.InMobiNative
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.velvovik.adapters.inmobi.InMobiBannerAd
import com.velvovik.adapters.inmobi.InMobiInterstitialAd2
import com.velvovik.adapters.inmobi.InMobiNativeListener
import com.velvovik.internal.content.AdContentLoader
import com.velvovik.internal.content.AdapterWrapper
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.AdLoadCallback2
import com.velvovik.mediation.core.AdLoadRequest
import com.velvovik.mediation.core.AdLoadRequest2
import com.velvovik.mediation.core.AdRequest2
import com.velvovik.mediation.core.BidLoadCallback
import com.velvovik.mediation.core.BiddingAd
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.PreloadableRequest
import com.velvovik.mediation.core.RtbAdRequest
import org.json.JSONObject
import unnamed.AdError
import unnamed.AdFormatName

/**
 * InMobi (config "net": "InMobi", id 10; the unit settings' "appid" is the account id, unit ids are
 * InMobi's numeric placement ids): banner, interstitial, rewarded (an interstitial placement that
 * unlocks a reward) and native; a unit loaded with a bid response loads from the bid's bytes. A
 * bidding unit of InMobi (without an endpoint) preloads its banner or interstitial: the price of
 * the fetched ad is the bid, and the ad loads when the bid wins.
 */
class InMobiAdapter : RtbAdRequest() {

    override fun getSDKVersion(): String = InMobiSdk.getVersion()

    override fun getAdapterVersion(): String = InMobiSdk.getVersion()

    override fun getActivityClass(): Class<*> = throw ClassNotFoundException()

    override fun isInitialized(): Boolean = InMobiSdk.isSDKInitialized()

    override fun initAds(request: InitRequest) {
        val wrapper = request as AdapterWrapper
        val accountId = wrapper.getAppId() ?: return
        InMobiSdk.init(ServiceLocator.contextService.getApplication(), accountId, JSONObject(),
            object : SdkInitializationListener {
                override fun onInitializationComplete(error: Error?) {
                    if (error == null) wrapper.onInitSuccess() else wrapper.onError(AdError(10, error.message))
                }
            })
    }

    override fun loadAd(request: AdRequest2): BiddingAd = InMobiBannerAd(request, request.unitId.toLong())

    override fun loadAd(request: AdLoadCallback2): BiddingAd = InMobiInterstitialAd2(request, request.unitId.toLong())

    override fun loadAd(request: BidLoadCallback): BiddingAd = InMobiInterstitialAd2(request, request.unitId.toLong())

    override fun loadAd(request: AdLoadRequest): BiddingAd {
        val listener = InMobiNativeListener()
        listener.loader = request
        val native = InMobiNative(request.context, request.unitId.toLong(), listener)
        val bid = request.bidResponse
        if (bid != null) native.load(bid.toByteArray()) else native.load()
        return listener
    }

    /** Banners and interstitials preload their ad as the bid; other formats don't bid. */
    override fun fetchAdBid(request: PreloadableRequest): BiddingAd? = when {
        AdFormatName.isBanner(request.format) -> InMobiBannerAd(request as AdRequest2, request.unitId.toLong())
        AdFormatName.ordinalOf(request.format) in 1..2 -> InMobiInterstitialAd2(request as AdLoadRequest2, request.unitId.toLong())
        else -> {
            (request as AdContentLoader).failNotImplemented()
            null
        }
    }
}
