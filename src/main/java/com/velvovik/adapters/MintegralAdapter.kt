/*
 * Bridges Mintegral into the mediation core as an RTB-capable source. Initialization passes the
 * "appid" and "appkey" settings through Mintegral's configuration map and sets a local flag only
 * on success. Each loadAd creates a wrapper object and attaches the Mintegral view or handler
 * built from the unit's placement id (from AdapterHelper.getPlacementId) and unit id. It then
 * registers the wrapper as that object's listener and loads either from the request's bid response
 * or with a plain load. fetchAdBid instead hands the placement and unit ids to MintegralBidAd,
 * which produces the bid.
 */
package com.velvovik.adapters

import com.mbridge.msdk.mbbid.out.CommonBidRequestParams
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.mbridge.msdk.out.MBConfiguration
import com.mbridge.msdk.out.MBRewardVideoHandler
import com.mbridge.msdk.out.MBSplashHandler
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.mbridge.msdk.out.SDKInitStatusListener
import com.velvovik.adapters.applovin.AdapterHelper
import com.velvovik.adapters.mintegral.MintegralBanner
import com.velvovik.adapters.mintegral.MintegralBidAd
import com.velvovik.adapters.mintegral.MintegralInterstitial
import com.velvovik.adapters.mintegral.MintegralNative
import com.velvovik.adapters.mintegral.MintegralRewardedAd
import com.velvovik.adapters.mintegral.MintegralSplash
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
import unnamed.AdError

/**
 * Mintegral (config "net": "Mintegral", id 23; the unit settings' "appid" and "appkey" are the app
 * id and key, a unit's "<format>_placement" its placement id): banner, interstitial, rewarded,
 * splash as the app-open ad, native. A bidding unit of Mintegral bids with the price and token of
 * Mintegral's BidManager (MintegralBidAd); the unit then loads from the winning token.
 */
class MintegralAdapter : RtbAdRequest() {

    override fun getSDKVersion(): String = MBConfiguration.SDK_VERSION

    override fun getAdapterVersion(): String = MBConfiguration.SDK_VERSION

    override fun getActivityClass(): Class<*> = throw ClassNotFoundException()

    /**
     * Set only in onInitSuccess. A failed or skipped init leaves it false.
     */
    private var initialized = false

    override fun isInitialized(): Boolean = initialized

    override fun initAds(request: InitRequest) {
        val wrapper = request as AdapterWrapper
        val appId = wrapper.getAppId() ?: return
        // A missing appkey becomes an empty string and init still proceeds. A missing app id, by
        // contrast, returns early without reporting anything.
        val appKey = wrapper.getParameter("appkey")?.toString() ?: ""
        val sdk = MBridgeSDKFactory.getMBridgeSDK()
        sdk.init(sdk.getMBConfigurationMap(appId, appKey), ServiceLocator.contextService.getApplication(),
            object : SDKInitStatusListener {
                override fun onInitSuccess() {
                    initialized = true
                    wrapper.onInitSuccess()
                }

                override fun onInitFail(errorMsg: String) = wrapper.onError(AdError(10, errorMsg))
            })
    }

    override fun loadAd(request: AdRequest2): BiddingAd {
        val ad = MintegralBanner()
        ad.request = request
        val view = MBBannerView(request.context)
        ad.bannerView = view
        // sizeType 1 gives 300 by 250 (medium) and sizeType 2 gives 728 by 90 (smart). Any other
        // value, such as 0 or 3, gives the 320 by 50 standard banner.
        val size = when (request.sizeType) {
            1 -> BannerSize(BannerSize.MEDIUM_TYPE, 300, 250)
            2 -> BannerSize(BannerSize.SMART_TYPE, 728, 90)
            else -> BannerSize(BannerSize.STANDARD_TYPE, 320, 50)
        }
        // Mintegral receives the placement id first and the unit id second. The same order is used
        // by every handler below.
        view.init(size, AdapterHelper.getPlacementId(request), request.unitId)
        view.layoutParams = request.adLayoutParams
        view.setBannerAdListener(ad)
        val bid = request.bidResponse
        // Any non-null bid response takes the loadFromBid path, even an empty string.
        if (bid != null) view.loadFromBid(bid) else view.load()
        return ad
    }

    override fun loadAd(request: AdLoadCallback2): BiddingAd {
        val ad = MintegralInterstitial()
        ad.request = request
        val bid = request.bidResponse
        // Bid and non-bid interstitials use different handler classes, stored in separate fields
        // of the wrapper. Only one of those fields is set for each load.
        if (bid != null) {
            val handler = MBBidNewInterstitialHandler(request.context, AdapterHelper.getPlacementId(request), request.unitId)
            ad.bidInterstitial = handler
            handler.setInterstitialVideoListener(ad)
            handler.loadFromBid(bid)
        } else {
            val handler = MBNewInterstitialHandler(request.context, AdapterHelper.getPlacementId(request), request.unitId)
            ad.interstitial = handler
            handler.setInterstitialVideoListener(ad)
            handler.load()
        }
        return ad
    }

    override fun loadAd(request: BidLoadCallback): BiddingAd {
        val ad = MintegralRewardedAd()
        ad.loadCallback = request
        val bid = request.bidResponse
        // Same split as the interstitial: a bid response selects MBBidRewardVideoHandler in
        // bidRewardVideoHandler, otherwise MBRewardVideoHandler goes in rewardVideoHandler.
        if (bid != null) {
            val handler = MBBidRewardVideoHandler(request.context, AdapterHelper.getPlacementId(request), request.unitId)
            ad.bidRewardVideoHandler = handler
            handler.setRewardVideoListener(ad)
            handler.loadFromBid(bid)
        } else {
            val handler = MBRewardVideoHandler(request.context, AdapterHelper.getPlacementId(request), request.unitId)
            ad.rewardVideoHandler = handler
            handler.setRewardVideoListener(ad)
            handler.load()
        }
        return ad
    }

    override fun loadAd(request: ExtraAdCallback): BiddingAd {
        val ad = MintegralSplash()
        ad.loadRequest = request
        ad.unitId = request.unitId
        // The splash handler is built without a context. It preloads instead of loading, using
        // preLoadByToken when a bid response is present.
        val handler = MBSplashHandler(AdapterHelper.getPlacementId(request), request.unitId)
        ad.splashHandler = handler
        handler.setSplashLoadListener(ad)
        val bid = request.bidResponse
        if (bid != null) handler.preLoadByToken(bid) else handler.preLoad()
        return ad
    }

    override fun loadAd(request: AdLoadRequest): BiddingAd {
        val ad = MintegralNative()
        ad.request = request
        // The native wrapper runs its own load in run(), so the request must be assigned before
        // run() is called.
        ad.run()
        return ad
    }

    /** The bid is the price and token Mintegral's BidManager gives for the unit. */
    override fun fetchAdBid(request: PreloadableRequest): BiddingAd =
        MintegralBidAd(request, CommonBidRequestParams(AdapterHelper.getPlacementId(request), request.unitId), request.unitId)
}
