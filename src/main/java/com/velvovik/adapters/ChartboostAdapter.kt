package com.velvovik.adapters

import com.chartboost.sdk.Chartboost
import com.chartboost.sdk.Mediation
import com.chartboost.sdk.callbacks.StartCallback
import com.chartboost.sdk.events.StartError
import com.velvovik.adapters.chartboost.ChartboostAd
import com.velvovik.internal.content.AdContentLoader
import com.velvovik.internal.content.AdapterWrapper
import com.velvovik.internal.mediation.MediationConfig
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.AdLoadCallback2
import com.velvovik.mediation.core.AdRequest2
import com.velvovik.mediation.core.AdRequestSource
import com.velvovik.mediation.core.BidLoadCallback
import com.velvovik.mediation.core.BiddingAd
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.SignalRequest
import unnamed.AdError

/**
 * Chartboost (config "net": "Chartboost", id 3; the unit settings' "appid" and "signature" are the
 * app id and signature, a unit id is a Chartboost location): banner, interstitial and rewarded,
 * each cached first and shown from the cache (ChartboostAd); a bidder's signal is Chartboost's
 * bidder token (the `Chartboost` bid source sends it), and a unit loaded with a bid response
 * caches the bid's ad.
 */
class ChartboostAdapter : AdRequestSource() {

    private val mediation = Mediation(MediationConfig.DEFAULT.name, getSDKVersion(), getAdapterVersion())

    override fun getSDKVersion(): String = Chartboost.getSDKVersion()

    override fun getAdapterVersion(): String = Chartboost.getSDKVersion()

    override fun getActivityClass(): Class<*> = throw ClassNotFoundException()

    override fun isInitialized(): Boolean = Chartboost.isSdkStarted()

    override fun initAds(request: InitRequest) {
        val wrapper = request as AdapterWrapper
        val appId = wrapper.getAppId() ?: return
        val signature = wrapper.getParameter("signature")?.toString() ?: ""
        Chartboost.startWithAppId(ServiceLocator.contextService.getApplication(), appId, signature, object : StartCallback {
            override fun onStartCompleted(error: StartError?) {
                if (error == null) wrapper.onInitSuccess()
                else wrapper.onError(AdError(10, error.exception?.message ?: error.code.name))
            }
        })
    }

    override fun collectSignals(request: SignalRequest) = (request as AdContentLoader).signalsSuccess(Chartboost.getBidderToken())

    override fun loadAd(request: AdRequest2): BiddingAd = ChartboostAd(request, mediation)

    override fun loadAd(request: AdLoadCallback2): BiddingAd = ChartboostAd(request, mediation)

    override fun loadAd(request: BidLoadCallback): BiddingAd = ChartboostAd(request, mediation)
}
