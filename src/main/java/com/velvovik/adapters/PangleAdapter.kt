/*
 * Loads Pangle ads for the mediation's request types. Each loadAd overload maps one request type
 * to a Pangle format, starts an asynchronous load whose listener carries the request as its
 * callback, and returns null, so the outcome reaches the caller only through that listener.
 * fetchAdBid instead uses one PangleInterstitialLoader as the listener for whichever format the
 * request names, and returns it at once as the bid. initAds starts the SDK with the wrapper's app
 * id and reports success or failure back to that wrapper; loadBanner picks the banner size for
 * both paths.
 */
package com.velvovik.adapters

import com.bytedance.sdk.openadsdk.api.PAGLoadListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest
import com.velvovik.adapters.pangle.PangleAppOpenLoadListener
import com.velvovik.adapters.pangle.PangleBannerLoadListener
import com.velvovik.adapters.pangle.PangleInterstitialLoadListener
import com.velvovik.adapters.pangle.PangleInterstitialLoader
import com.velvovik.adapters.pangle.PangleNativeLoadListener
import com.velvovik.adapters.pangle.PangleRewardedLoadListener
import com.velvovik.internal.content.AdapterWrapper
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.AdLoadCallback2
import com.velvovik.mediation.core.AdLoadRequest
import com.velvovik.mediation.core.AdRequest2
import com.velvovik.mediation.core.BidLoadCallback
import com.velvovik.mediation.core.BiddingAd
import com.velvovik.mediation.core.ExtraAdCallback
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.PreloadableRequest
import com.velvovik.mediation.core.RtbAdRequest
import unnamed.AdError
import unnamed.AdFormatName

/**
 * Pangle (config "net": "Pangle"; the unit settings' "appid" is the app id): its units are Pangle
 * placements (banner, interstitial, rewarded, app open, native). A bidding unit of Pangle bids from
 * the device: its placement's ad is loaded first and the price it tells is the bid
 * (PangleInterstitialLoader); the ad is handed on when the bid wins.
 */
class PangleAdapter : RtbAdRequest() {

    override fun getSDKVersion(): String = PAGSdk.getSDKVersion()

    /**
     * Reports the same string as getSDKVersion, the Pangle SDK's version.
     */
    override fun getAdapterVersion(): String = PAGSdk.getSDKVersion()

    /**
     * No activity class is offered: every call throws ClassNotFoundException.
     */
    override fun getActivityClass(): Class<*> = throw ClassNotFoundException()

    override fun isInitialized(): Boolean = PAGSdk.isInitSuccess()

    override fun initAds(request: InitRequest) {
        // Any InitRequest that is not an AdapterWrapper throws ClassCastException here.
        val wrapper = request as AdapterWrapper
        // With no app id the method returns without init, and the wrapper hears neither success
        // nor error.
        val appId = wrapper.getAppId() ?: return
        PAGSdk.init(ServiceLocator.contextService.getApplication(), PAGConfig.Builder().appId(appId).build(),
            object : PAGSdk.PAGInitCallback {
                override fun success() = wrapper.onInitSuccess()

                // Pangle's failure code is dropped: the wrapper always gets error code 10 with
                // Pangle's message.
                override fun fail(code: Int, message: String) = wrapper.onError(AdError(10, message))
            })
    }

    override fun loadAd(request: AdRequest2): BiddingAd? {
        // The request gives the banner its unit id and size type and is the listener's callback;
        // null is returned because the ad arrives only through that callback.
        loadBanner(request, PangleBannerLoadListener().apply { callback = request })
        return null
    }

    override fun loadAd(request: AdLoadCallback2): BiddingAd? {
        // An AdLoadCallback2 is loaded as an interstitial; the rewarded, app open and native
        // overloads below follow the same pattern with their own Pangle request and listener.
        PAGInterstitialAd.loadAd(request.unitId, PAGInterstitialRequest(), PangleInterstitialLoadListener().apply { callback = request })
        return null
    }

    override fun loadAd(request: BidLoadCallback): BiddingAd? {
        PAGRewardedAd.loadAd(request.unitId, PAGRewardedRequest(), PangleRewardedLoadListener().apply { callback = request })
        return null
    }

    override fun loadAd(request: ExtraAdCallback): BiddingAd? {
        PAGAppOpenAd.loadAd(request.unitId, PAGAppOpenRequest(), PangleAppOpenLoadListener().apply { callback = request })
        return null
    }

    override fun loadAd(request: AdLoadRequest): BiddingAd? {
        PAGNativeAd.loadAd(request.unitId, PAGNativeRequest(), PangleNativeLoadListener().apply { callback = request })
        return null
    }

    /** The bid is the ad of the request's format loaded now, whatever its format. */
    override fun fetchAdBid(request: PreloadableRequest): BiddingAd {
        // The one loader is the listener for whichever format loads below, and it is the BiddingAd
        // returned before that load ends.
        val bid = PangleInterstitialLoader(request)
        val unitId = (request as MediationRequest).unitId
        // Format ordinals 0, 5 and 6 load banners, 1 interstitial, 2 rewarded and 3 app open; any
        // other ordinal, such as 4, loads native.
        when (AdFormatName.ordinalOf(request.format)) {
            // Banner formats need the request to also be an AdRequest2, for its size type;
            // otherwise the cast throws.
            0, 5, 6 -> loadBanner(request as AdRequest2, bid)
            1 -> PAGInterstitialAd.loadAd(unitId, PAGInterstitialRequest(), bid)
            2 -> PAGRewardedAd.loadAd(unitId, PAGRewardedRequest(), bid)
            3 -> PAGAppOpenAd.loadAd(unitId, PAGAppOpenRequest(), bid)
            else -> PAGNativeAd.loadAd(unitId, PAGNativeRequest(), bid)
        }
        return bid
    }

    /** A banner of the request's size type: medium rectangle (1), leaderboard (2), else 320x50. */
    private fun loadBanner(request: AdRequest2, listener: PAGLoadListener<in PAGBannerAd>) {
        // For example, sizeType 2 gives 728x90, while 0, 3 or any other value falls back to
        // 320x50.
        val size = when (request.sizeType) {
            1 -> PAGBannerSize.BANNER_W_300_H_250
            2 -> PAGBannerSize.BANNER_W_728_H_90
            else -> PAGBannerSize.BANNER_W_320_H_50
        }
        // The listener's type accepts both PangleBannerLoadListener and the bid loader.
        PAGBannerAd.loadAd(request.unitId, PAGBannerRequest(size), listener)
    }
}
