package com.velvovik.adapters

import com.velvovik.adapters.exchange.api.exceptions.ExchangeException
import com.velvovik.adapters.exchange.bridge.BannerBridge
import com.velvovik.adapters.exchange.bridge.InterstitialBridge
import com.velvovik.adapters.exchange.bridge.NativeVideoLoader
import com.velvovik.adapters.exchange.nativead.NativeAdResponse
import com.velvovik.adapters.exchange.rendering.bidding.BidResponse
import com.velvovik.internal.BiddingHelper
import com.velvovik.internal.content.AdContentLoader
import com.velvovik.internal.content.AdapterWrapper
import com.velvovik.mediation.core.AdLoadCallback2
import com.velvovik.mediation.core.AdLoadRequest
import com.velvovik.mediation.core.AdRequest2
import com.velvovik.mediation.core.AdRequestSource
import com.velvovik.mediation.core.BidLoadCallback
import com.velvovik.mediation.core.BiddingAd
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.SignalRequest
import org.json.JSONObject
import unnamed.AdError2

/**
 * The SDK's own exchange as a network (config "net": "Exchange"): it shows the ads its bids win,
 * rendering each bid's markup through the exchange bridges; it loads nothing without a bid.
 */
class ExchangeAdapter : AdRequestSource() {
    override fun getSDKVersion(): String = "1.0.0"

    override fun getAdapterVersion(): String = "1.0.0"

    override fun getActivityClass(): Class<*> = throw ClassNotFoundException()

    /** The renderer needs no initialization. */
    override fun initAds(request: InitRequest) {
        (request as AdapterWrapper).onInitSuccess()
    }

    /** The exchange's bid requests carry no signals of its own. */
    override fun collectSignals(request: SignalRequest) {
        (request as AdContentLoader).signalsSuccess("")
    }

    override fun loadAd(request: AdRequest2): BiddingAd? =
        markupOf(request)?.let { BannerBridge(request, BidResponse(it)) }

    override fun loadAd(request: AdLoadCallback2): BiddingAd? =
        markupOf(request)?.let { InterstitialBridge(request, BidResponse(it)) }

    override fun loadAd(request: BidLoadCallback): BiddingAd? =
        markupOf(request)?.let { InterstitialBridge(request, BidResponse(it)) }

    /** A native bid's markup is the OpenRTB native response (JSON). */
    override fun loadAd(request: AdLoadRequest): BiddingAd? =
        markupOf(request)?.let {
            try {
                NativeVideoLoader(request, NativeAdResponse(JSONObject(it)))
            } catch (e: org.json.JSONException) {
                throw ExchangeException("Invalid native markup: " + e.message)
            }
        }

    /** The markup of the bid in the request's bid response (OpenRTB JSON). */
    private fun markupOf(request: MediationRequest): String? {
        val response = request.bidResponse
        val markup = try {
            response?.let { BiddingHelper.parseBid("", JSONObject(it))?.adMarkup }
        } catch (e: org.json.JSONException) {
            null
        }
        if (markup == null) request.onLoadFailed(AdError2(10, "Exchange loads bids only"))
        return markup
    }
}
