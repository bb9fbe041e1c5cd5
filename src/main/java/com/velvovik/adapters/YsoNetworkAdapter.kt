/*
 * Connects the YsoNetwork SDK for bidding-only loads. initAds starts the SDK and hands the request
 * to InitializationPoller, and collectSignals returns the SDK signal. Each loadAd overload
 * requires a bid response, builds a format wrapper that is both the SDK listener and the returned
 * BiddingAd, and starts the load with that wrapper's auction id.
 */
package com.velvovik.adapters

import com.velvovik.adapters.ysonetwork.InitializationPoller
import com.velvovik.adapters.ysonetwork.YsoBannerAd
import com.velvovik.adapters.ysonetwork.YsoInterstitialAd
import com.velvovik.adapters.ysonetwork.YsoRewardedAd
import com.velvovik.internal.content.AdContentLoader
import com.velvovik.internal.content.AdapterWrapper
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.AdLoadCallback2
import com.velvovik.mediation.core.AdRequest2
import com.velvovik.mediation.core.AdRequestSource
import com.velvovik.mediation.core.BidLoadCallback
import com.velvovik.mediation.core.BiddingAd
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.SignalRequest
import com.ysocorp.ysonetwork.YsoNetwork
import com.ysocorp.ysonetwork.webview.YNWebViewActivity
import unnamed.AdError

class YsoNetworkAdapter : AdRequestSource() {

    override fun getSDKVersion(): String = YsoNetwork.getSdkVersion()
    override fun getAdapterVersion(): String = "1.3.6.0"
    override fun getActivityClass(): Class<*> = YNWebViewActivity::class.java

    override fun isInitialized(): Boolean = YsoNetwork.isInitialized()

    override fun initAds(request: InitRequest) {
        try {
            YsoNetwork.initialize(ServiceLocator.contextService.getApplication())
            // Completion is reported through InitializationPoller, not through a callback on this
            // class.
            InitializationPoller(request).run()
        } catch (t: Throwable) {
            (request as AdapterWrapper).onError(AdError(0, t.toString()))
        }
    }

    override fun collectSignals(request: SignalRequest) {
        // A null signal is sent as an empty string rather than as a failure.
        val signal = YsoNetwork.getSignal() ?: ""
        (request as AdContentLoader).signalsSuccess(signal)
    }

    override fun supportBidding(): Int = 9255

    override fun loadAd(request: AdLoadCallback2): BiddingAd? {
        if (!validateBidResponse(request)) {
            return null
        }
        val contentRequest = YsoInterstitialAd(request)
        // The wrapper's auction id and the raw bid response are passed together, with the same
        // wrapper as the SDK listener; the rewarded and banner loads follow this pattern.
        YsoNetwork.interstitialLoad(contentRequest.auctionId, request.bidResponse, contentRequest)
        return contentRequest
    }

    override fun loadAd(request: BidLoadCallback): BiddingAd? {
        if (!validateBidResponse(request)) {
            return null
        }
        val contentRequest = YsoRewardedAd(request)
        YsoNetwork.rewardedLoad(contentRequest.auctionId, request.bidResponse, contentRequest)
        return contentRequest
    }

    override fun loadAd(request: AdRequest2): BiddingAd? {
        if (!validateBidResponse(request)) {
            return null
        }
        val contentRequest = YsoBannerAd(request)
        YsoNetwork.bannerLoad(contentRequest.auctionId, request.bidResponse, contentRequest)
        return contentRequest
    }

    companion object {
        @JvmStatic
        fun validateBidResponse(request: MediationRequest): Boolean {
            // A request without a bid response fails with code 0 and its overload returns null, so
            // no SDK load starts.
            if (request.bidResponse == null) {
                request.onError(AdError(0, "Supported requests with Bid response only"))
                return false
            }
            return true
        }
    }
}
