package com.velvovik.adapters

import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.velvovik.adapters.unity.UnityBannerAd
import com.velvovik.adapters.unity.UnityInterstitialAd
import com.velvovik.internal.content.AdContentLoader
import com.velvovik.internal.content.AdapterWrapper
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.AdContentListener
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
 * Unity Ads (config "net": "UnityAds"; the unit settings' "appid" is the game id): its units are
 * Unity placements, banner, interstitial and rewarded; a bidder's signal is Unity's bidding token,
 * and a unit loaded with a bid response loads from the bid's ad markup.
 */
class UnityAdsAdapter : AdRequestSource() {

    override fun getSDKVersion(): String = UnityAds.getVersion()

    override fun getAdapterVersion(): String = UnityAds.getVersion()

    override fun getActivityClass(): Class<*> = throw ClassNotFoundException()

    override fun isInitialized(): Boolean = UnityAds.isInitialized()

    override fun initAds(request: InitRequest) {
        val wrapper = request as AdapterWrapper
        val gameId = wrapper.getAppId() ?: return
        UnityAds.initialize(ServiceLocator.contextService.getApplication(), gameId, false,
            object : IUnityAdsInitializationListener {
                override fun onInitializationComplete() = wrapper.onInitSuccess()

                override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError, message: String) =
                    wrapper.onError(AdError(10, message))
            })
    }

    /** The signal is Unity's bidding token; none fails the collection. */
    override fun collectSignals(request: SignalRequest) {
        val loader = request as AdContentLoader
        UnityAds.getToken { token ->
            if (token != null) loader.signalsSuccess(token) else loader.reportFailure(AdError(7, "No bidding token"))
        }
    }

    override fun loadAd(request: AdRequest2): BiddingAd = start(UnityBannerAd(), request)

    override fun loadAd(request: AdLoadCallback2): BiddingAd = start(UnityInterstitialAd(), request)

    override fun loadAd(request: BidLoadCallback): BiddingAd = start(UnityInterstitialAd(), request)

    private fun <T> start(ad: T, request: MediationRequest): T where T : AdContentListener, T : BiddingAd {
        ad.onLoadRequest(request)
        return ad
    }
}
