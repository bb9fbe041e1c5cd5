/*
 * Routes ironSource demand into the mediation core in three ways. A request carrying a bid
 * response loads ironSource's own ad from that markup through the unity3d loaders. A unit id made
 * only of digits is treated as a demand-only instance. Any other id goes through a LevelPlay ad
 * unit. LevelPlay is initialized with the app key from the unit settings, and a local flag records
 * success. In every loadAd the bid check runs first, so a numeric unit id that comes with a bid
 * response still loads from the bid.
 */
package com.velvovik.adapters

import android.content.ActivityNotFoundException
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.unity3d.ironsourceads.banner.BannerAdLoader
import com.unity3d.ironsourceads.interstitial.InterstitialAdLoader
import com.unity3d.ironsourceads.rewarded.RewardedAdLoader
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.LevelPlayConfiguration
import com.unity3d.mediation.LevelPlayInitError
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import com.velvovik.adapters.ironsource.LevelPlayBannerAdapter
import com.velvovik.adapters.ironsource.LevelPlayInterstitialAdapter
import com.velvovik.adapters.ironsource.LevelPlayRewardedAdapter
import com.velvovik.adapters.ironsource.core.AdapterRegistry
import com.velvovik.adapters.ironsource.demand.IronSourceBannerAd
import com.velvovik.adapters.ironsource.demand.IronSourceDemandOnlyBannerAd
import com.velvovik.adapters.ironsource.demand.IronSourceDemandOnlyListener
import com.velvovik.adapters.ironsource.demand.IronSourceInterstitialAd
import com.velvovik.adapters.ironsource.demand.IronSourceRewardedAd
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
import unnamed.AdError

/**
 * ironSource (config "net": "IronSource"; the unit settings' "appid" is the app key). A unit loaded
 * with a bid response is ironSource's own demand, loaded from the bid's ad markup; a unit whose id
 * is a number is a demand-only instance; any other is a LevelPlay ad unit. A LevelPlay unit whose
 * label starts with "Core" may load this SDK back through LevelPlay (ironsource.core).
 */
class IronSourceAdapter : AdRequestSource() {
    /**
     * Set only in onInitSuccess, so isInitialized reflects LevelPlay's reported result rather than
     * the fact that init was called.
     */
    private var initialized = false

    override fun getSDKVersion(): String = LevelPlay.getSdkVersion()

    override fun getAdapterVersion(): String = LevelPlay.getSdkVersion()

    override fun getActivityClass(): Class<*> = throw ClassNotFoundException()

    override fun isInitialized(): Boolean = initialized

    override fun initAds(request: InitRequest) {
        val wrapper = request as AdapterWrapper
        // Without an app key nothing is started and no error is reported, so initialized stays
        // false.
        val appKey = wrapper.getAppId() ?: return
        LevelPlay.init(ServiceLocator.contextService.getApplication(), LevelPlayInitRequest.Builder(appKey).build(),
            object : LevelPlayInitListener {
                override fun onInitSuccess(configuration: LevelPlayConfiguration) {
                    initialized = true
                    wrapper.onInitSuccess()
                }

                override fun onInitFailed(error: LevelPlayInitError) {
                    // A failure is reported as code 10 with LevelPlay's message and leaves the
                    // flag false.
                    wrapper.onError(AdError(10, error.errorMessage))
                }
            })
    }

    /** The signal is ironSource's bidding data; none fails the collection. */
    override fun collectSignals(request: SignalRequest) {
        val loader = request as AdContentLoader
        // The bidding data is fetched synchronously using the application context. A null token
        // fails the collection with code 7 instead of sending an empty signal.
        val token = IronSource.getISDemandOnlyBiddingData(ServiceLocator.contextService.getApplication())
        if (token != null) loader.signalsSuccess(token) else loader.reportFailure(AdError(7, "No bidding token"))
    }

    /** A bid loads ironSource's own demand from its ad markup: banners, interstitial and rewarded (AdFormatName.getFlag of formats 2 to 6). */
    override fun supportBidding(): Int = 62

    /**
     * `all` is true for an empty string, so an empty unit id also counts as demand-only. For
     * example, "12345" is demand-only, while "abc1" goes to LevelPlay.
     */
    private fun isDemandOnly(request: MediationRequest) = request.unitId.all { it.isDigit() }

    override fun loadAd(request: AdRequest2): BiddingAd {
        val bid = request.bidResponse
        if (bid != null) {
            val ad = IronSourceBannerAd()
            ad.loadCallback = request
            // The banner's size is built from the request's width and height. The request's
            // context is passed along with the bid markup.
            BannerAdLoader.loadAd(request.context, request.unitId, bid, ISBannerSize(request.size.width, request.size.height), ad)
            return ad
        }
        if (isDemandOnly(request)) {
            // A demand-only banner needs an activity. Without one, this throws
            // ActivityNotFoundException instead of reporting a load failure.
            val activity = request.activity ?: throw ActivityNotFoundException()
            return IronSourceDemandOnlyBannerAd(request, activity)
        }
        val ad = LevelPlayBannerAdapter()
        ad.request = request
        ad.bannerView = LevelPlayBannerAdView(request.context, request.unitId)
        // The listener is attached before AdapterRegistry.createAdapter runs, and both happen
        // before the view starts loading.
        ad.bannerView.setBannerListener(ad)
        AdapterRegistry.createAdapter(request)
        ad.bannerView.loadAd()
        return ad
    }

    override fun loadAd(request: AdLoadCallback2): BiddingAd? {
        val bid = request.bidResponse
        if (bid != null) {
            val ad = IronSourceInterstitialAd()
            ad.loadCallback = request
            // Unlike the banner path, the interstitial bid loader receives no context, only the
            // unit id, the markup and the ad as its callback.
            InterstitialAdLoader.loadAd(request.unitId, bid, ad)
            return ad
        }
        if (isDemandOnly(request)) return demandOnly(request)
        return LevelPlayInterstitialAdapter(request.adLoadRequest)
    }

    override fun loadAd(request: BidLoadCallback): BiddingAd? {
        val bid = request.bidResponse
        if (bid != null) {
            val ad = IronSourceRewardedAd()
            ad.loadCallback = request
            // The rewarded path mirrors the interstitial one, with its own ad class as the
            // callback.
            RewardedAdLoader.loadAd(request.unitId, bid, ad)
            return ad
        }
        if (isDemandOnly(request)) return demandOnly(request)
        return LevelPlayRewardedAdapter(request.adLoadRequest)
    }

    /** A demand-only instance loads with the activity on screen. */
    private fun demandOnly(request: MediationRequest): BiddingAd? {
        // A missing activity is thrown as ActivityNotFoundException. Otherwise the result of
        // createAndLoad is returned as is, and the nullable return type allows it to be null.
        if (request.activity == null) throw ActivityNotFoundException()
        return IronSourceDemandOnlyListener.createAndLoad(request.adLoadRequest)
    }
}
