package com.velvovik.adapters

import com.applovin.mediation.MaxAdFormat
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.velvovik.adapters.applovin.BannerAd2
import com.velvovik.adapters.applovin.CasNativeAdListener
import com.velvovik.adapters.applovin.FullscreenAd
import com.velvovik.adapters.applovin.RewardedAdWrapper
import com.velvovik.adapters.applovin.core.CoreAdapterHelper
import com.velvovik.adapters.applovin.demand.BannerAdapter
import com.velvovik.adapters.applovin.demand.InterstitialAdapter
import com.velvovik.adapters.applovin.demand.RewardedAdapter
import com.velvovik.internal.content.AdContentLoader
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
import unnamed.AdError

/**
 * AppLovin (config "net": "AppLovin"): its units are AppLovin MAX ad units, loaded through MAX;
 * a unit loaded with a bid response is AppLovin's own demand, loaded from the bid's ad token.
 */
class AppLovinAdapter : AdRequestSource(), AppLovinSdk.SdkInitializationListener {

    override fun getSDKVersion(): String = AppLovinSdk.VERSION

    override fun getAdapterVersion(): String = AppLovinSdk.VERSION

    override fun getActivityClass(): Class<*> = throw ClassNotFoundException()

    override fun isInitialized(): Boolean = CoreAdapterHelper.sdkInstance?.isInitialized == true

    /** The unit settings' "appid" is the SDK key. */
    override fun initAds(request: InitRequest) {
        val sdkKey = (request as AdapterWrapper).getAppId() ?: return
        val sdk = AppLovinSdk.getInstance(ServiceLocator.contextService.getApplication())
        CoreAdapterHelper.sdkInstance = sdk
        sdk.initialize(AppLovinSdkInitializationConfiguration.builder(sdkKey).build(), this)
    }

    /** The SDK calls back after each initialization; it is initialized only with a valid SDK key. */
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        val request = initRequest as AdapterWrapper
        if (isInitialized()) request.onInitSuccess() else request.onError(AdError(10, "Invalid SDK key"))
    }

    /** The signal is AppLovin's bid token; none fails the collection. */
    override fun collectSignals(request: SignalRequest) {
        val loader = request as AdContentLoader
        val token = AppLovinSdk.getInstance(ServiceLocator.contextService.getApplication()).adService.bidToken
        if (token != null) loader.signalsSuccess(token) else loader.reportFailure(AdError(7, "No bidding token"))
    }

    /** A bid loads AppLovin's own demand: banners, interstitial and rewarded (AdFormatName.getFlag of formats 2 to 6). */
    override fun supportBidding(): Int = 62

    override fun loadAd(request: AdRequest2): BiddingAd =
        start(if (request.bidResponse != null) BannerAdapter() else BannerAd2(), request)

    override fun loadAd(request: AdLoadCallback2): BiddingAd =
        start(if (request.bidResponse != null) InterstitialAdapter() else FullscreenAd(MaxAdFormat.INTERSTITIAL), request)

    override fun loadAd(request: BidLoadCallback): BiddingAd =
        start(if (request.bidResponse != null) RewardedAdapter() else RewardedAdWrapper(MaxAdFormat.REWARDED), request)

    override fun loadAd(request: ExtraAdCallback): BiddingAd = start(FullscreenAd(MaxAdFormat.APP_OPEN), request)

    override fun loadAd(request: AdLoadRequest): BiddingAd {
        val listener = CasNativeAdListener(request)
        listener.onAdContentLoad(request)
        listener.onLoadRequest(request)
        return listener
    }

    private fun <T> start(ad: T, request: MediationRequest): T where T : AdContentListener, T : BiddingAd {
        ad.onLoadRequest(request)
        return ad
    }
}
