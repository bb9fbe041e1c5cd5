package com.velvovik.adapters

import android.app.Activity
import com.velvovik.adapters.applovin.AdapterHelper
import com.velvovik.adapters.dorlebex.DorlebexBannerAdapter
import com.velvovik.adapters.dorlebex.DorlebexFullScreenAdapter
import com.velvovik.internal.content.AdContentLoader
import com.velvovik.internal.content.AdapterWrapper
import com.velvovik.internal.content.nativead.NativeAdContent
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.AdLoadCallback2
import com.velvovik.mediation.core.AdRequest2
import com.velvovik.mediation.core.BidAd
import com.velvovik.mediation.core.BidLoadCallback
import com.velvovik.mediation.core.BiddingAd
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.MediatedAd
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.PreloadableRequest
import com.velvovik.mediation.core.RtbAdRequest
import com.velvovik.mediation.core.SignalRequest
import net.dorlebex.ads.banner.DorlebexBannerView
import net.dorlebex.ads.fullscreen.interstial.DorlebexInterstitialAd
import net.dorlebex.ads.fullscreen.rewarded.DorlebexRewardedAd
import net.dorlebex.rtb.DorlebexBid
import net.dorlebex.rtb.DorlebexBidCallback
import net.dorlebex.sdk.Dorlebex
import net.dorlebex.sdk.DorlebexError
import unnamed.AdError
import unnamed.AdError2
import unnamed.AdFormatName

/**
 * Dorlebex (config units of id 67, network 2; the unit settings' `appid` is the app key):
 * banner, interstitial and rewarded. A bidder's signal is the SDK's signal of the format; a unit
 * loaded with a bid response loads from it, and a bidding unit without an endpoint bids a KP bid
 * (DorlebexBidLoader) whose ad loads when it wins.
 */
class DorlebexAdapter : RtbAdRequest() {

    override fun getSDKVersion(): String = Dorlebex.getVersion()

    override fun getAdapterVersion(): String = Dorlebex.getVersion()

    override fun getActivityClass(): Class<*> = throw ClassNotFoundException()

    override fun isInitialized(): Boolean = Dorlebex.isInitialized()

    override fun initAds(request: InitRequest) {
        val wrapper = request as AdapterWrapper
        // Without an app key nothing is initialized and no error is reported.
        val appKey = wrapper.getAppId() ?: return
        Dorlebex.initialize(ServiceLocator.contextService.getApplication(), appKey, object : Dorlebex.InitListener {
            override fun onInitSuccess() = wrapper.onInitSuccess()
            override fun onInitFailed(error: DorlebexError) = wrapper.onError(AdError(10, error.message))
        })
    }

    override fun collectSignals(request: SignalRequest) {
        val signal = when {
            AdFormatName.isBanner(request.format) -> DorlebexBannerView.getSignal()
            AdFormatName.ordinalOf(request.format) == 2 -> DorlebexRewardedAd.getSignal()
            else -> DorlebexInterstitialAd.getSignal()
        }
        if (signal == null) (request as AdContentLoader).reportFailure(AdError2.NOT_INITIALIZED)
        else (request as AdContentLoader).signalsSuccess(signal)
    }

    override fun loadAd(request: AdRequest2): BiddingAd? = load(request, bidOf(request))

    override fun loadAd(request: AdLoadCallback2): BiddingAd? = load(request, bidOf(request))

    override fun loadAd(request: BidLoadCallback): BiddingAd? = load(request, bidOf(request))

    override fun fetchAdBid(request: PreloadableRequest): BiddingAd? {
        val activity = request.activity ?: return null
        val bid = DorlebexBidAd(this, request)
        when {
            AdFormatName.isBanner(request.format) -> DorlebexBannerView.requestBid(activity, bid)
            AdFormatName.ordinalOf(request.format) == 1 -> DorlebexInterstitialAd.requestBid(activity, bid)
            AdFormatName.ordinalOf(request.format) == 2 -> DorlebexRewardedAd.requestBid(activity, bid)
            else -> {
                (request as AdContentLoader).failNotImplemented()
                return null
            }
        }
        return bid
    }

    /** The server-to-server bid of a unit loaded with a bid response, if it has one. */
    private fun bidOf(request: MediationRequest): DorlebexBid? =
        request.bidResponse?.takeIf { it.isNotEmpty() }?.let { DorlebexBid(it) }

    /** Loads [request]'s format, from [bid] when there is one; a banner is the returned ad. */
    internal fun load(request: MediationRequest, bid: DorlebexBid?): BiddingAd? {
        val activity: Activity = request.activity ?: return null
        if (AdFormatName.isBanner(request.format)) {
            val adapter = DorlebexBannerAdapter()
            adapter.loadListener = request.adRequest
            adapter.bannerView = DorlebexBannerView(activity).also { view ->
                view.setBannerCallback(adapter)
                if (bid == null) view.loadAd()
                else bid.processLoadFromBid()
                    .onSuccess { view.loadAd(it) }
                    .onFailure { adapter.onAdFailedToLoad(DorlebexError(0, it.message ?: "Bid load error")) }
            }
            return adapter
        }
        val adapter = DorlebexFullScreenAdapter()
        adapter.loadCallback = request.adLoadRequest
        val rewarded = AdFormatName.ordinalOf(request.format) == 2
        when {
            rewarded && bid != null -> DorlebexRewardedAd.load(activity, bid, adapter)
            rewarded -> DorlebexRewardedAd.load(activity, adapter)
            bid != null -> DorlebexInterstitialAd.load(activity, bid, adapter)
            else -> DorlebexInterstitialAd.load(activity, adapter)
        }
        return null
    }
}

/**
 * A KP bid of a bidding unit: its price is the bid's; when it wins, the win is confirmed and the
 * bid's ad loads for the winning request; when it loses, the loss is confirmed.
 */
private class DorlebexBidAd(private val adapter: DorlebexAdapter, private var request: PreloadableRequest?) :
    MediatedAd(), BidAd, DorlebexBidCallback {
    private var bid: DorlebexBid? = null

    override fun onBidResponse(bid: DorlebexBid) {
        val request = request ?: return
        this.request = null
        this.bid = bid
        unitId = request.unitId
        costPerMille = bid.price
        revenuePrecision = 1
        request.loadCachedBid(this)
    }

    override fun onError(error: DorlebexError) {
        request?.onLoadFailed(AdapterHelper.mapDorlebexError(error))
        request = null
    }

    override fun getBidResponse(): String = bid?.getRtbResponse() ?: ""

    override fun loadContent(content: NativeAdContent, price: Double, sourceId: Int) {
        val bid = bid ?: return content.onLoadFailed(AdError2(0, "Bid not found"))
        this.bid = null
        bid.confirmWin(price)
        adapter.load(content, bid)
    }

    override fun sendLossNotice(price: Double, reason: Int, winnerSourceId: Int) {
        bid?.confirmLoss(price, reason)
        bid = null
    }
}
