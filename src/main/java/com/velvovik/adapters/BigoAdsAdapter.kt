package com.velvovik.adapters

import com.velvovik.adapters.bigo.BannerLoader
import com.velvovik.adapters.bigo.InterstitialLoader
import com.velvovik.adapters.bigo.NativeLoader
import com.velvovik.adapters.bigo.RewardVideoLoader
import com.velvovik.adapters.bigo.SplashLoader
import com.velvovik.internal.content.AdapterWrapper
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.AdLoadCallback2
import com.velvovik.mediation.core.AdLoadRequest
import com.velvovik.mediation.core.AdRequest2
import com.velvovik.mediation.core.BidLoadCallback
import com.velvovik.mediation.core.BiddingAd
import com.velvovik.mediation.core.ExtraAdCallback
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.PreloadableRequest
import com.velvovik.mediation.core.RtbAdRequest
import sg.bigo.ads.BigoAdSdk
import sg.bigo.ads.api.AdConfig
import sg.bigo.ads.api.AdError as BigoError
import unnamed.AdError
import unnamed.AdFormatName

/**
 * Bigo Ads (config "net": "BigoAds", id 19; the unit settings' "appid" is the app id): its units
 * are Bigo slots (banner, interstitial, rewarded video, splash as app open, native); a unit loaded
 * with a bid response loads the bid's ad. A bidding unit of Bigo bids from the device: its slot's
 * ad is loaded first and its AdBid's price is the bid (BigoBidAd); the ad is handed on when it wins.
 */
class BigoAdsAdapter : RtbAdRequest() {

    override fun getSDKVersion(): String = BigoAdSdk.getSDKVersionName()

    override fun getAdapterVersion(): String = BigoAdSdk.getSDKVersionName()

    override fun getActivityClass(): Class<*> = throw ClassNotFoundException()

    override fun isInitialized(): Boolean = BigoAdSdk.isInitialized()

    override fun initAds(request: InitRequest) {
        val wrapper = request as AdapterWrapper
        val appId = wrapper.getAppId() ?: return
        BigoAdSdk.initialize(ServiceLocator.contextService.getApplication(), AdConfig.Builder().setAppId(appId).build(),
            object : BigoAdSdk.InitListener {
                override fun onInitialized() = wrapper.onInitSuccess()

                override fun onInitFailed(error: BigoError) = wrapper.onError(AdError(10, error.message))
            })
    }

    override fun loadAd(request: AdRequest2): BiddingAd = BannerLoader(request)

    override fun loadAd(request: AdLoadCallback2): BiddingAd = InterstitialLoader(request)

    override fun loadAd(request: BidLoadCallback): BiddingAd = RewardVideoLoader(request)

    override fun loadAd(request: ExtraAdCallback): BiddingAd = SplashLoader(request)

    override fun loadAd(request: AdLoadRequest): BiddingAd = NativeLoader(request)

    /** The bid is the ad of the request's format loaded now. */
    override fun fetchAdBid(request: PreloadableRequest): BiddingAd = when (AdFormatName.ordinalOf(request.format)) {
        0, 5, 6 -> BannerLoader(request as AdRequest2)
        1 -> InterstitialLoader(request as AdLoadCallback2)
        2 -> RewardVideoLoader(request as BidLoadCallback)
        3 -> SplashLoader(request as ExtraAdCallback)
        else -> NativeLoader(request as AdLoadRequest)
    }
}
