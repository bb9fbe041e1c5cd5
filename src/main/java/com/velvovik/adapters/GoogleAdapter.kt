/*
 * Connects Google Mobile Ads to the mediation core. Initialization starts MobileAds against the
 * application and sets a local flag in its completion callback. Signal collection maps the
 * loader's numeric format to Google's AdFormat and asks QueryInfo for a token. Each loadAd
 * overload handles one format with the same pattern: create a loader object that serves as
 * Google's listener and as the returned BiddingAd, give it the request, then start Google's load
 * with an AdRequest that AdMobUtils builds from the request and that loader.
 */
package com.velvovik.adapters

import com.google.android.gms.ads.AdFormat
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.query.QueryInfo
import com.google.android.gms.ads.rewarded.RewardedAd
import com.velvovik.adapters.google.AdMobUtils
import com.velvovik.adapters.google.AppOpenLoader
import com.velvovik.adapters.google.BannerLoader
import com.velvovik.adapters.google.GoogleNativeAdLoader
import com.velvovik.adapters.google.InterstitialLoader
import com.velvovik.adapters.google.QueryInfoListener
import com.velvovik.adapters.google.RewardedLoader
import com.velvovik.internal.content.AdapterWrapper
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.AdLoadCallback2
import com.velvovik.mediation.core.AdLoadRequest
import com.velvovik.mediation.core.AdRequest2
import com.velvovik.mediation.core.AdRequestSource
import com.velvovik.mediation.core.BidLoadCallback
import com.velvovik.mediation.core.BiddingAd
import com.velvovik.mediation.core.ExtraAdCallback
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.SignalRequest
import unnamed.AdError

/**
 * Google Mobile Ads (config "net": "Google"): AdMob units, and Ad Manager ones (unit ids with '/').
 * A unit whose label holds "Core" may load this SDK's own ads back through Google's mediation.
 */
class GoogleAdapter : AdRequestSource() {
    /**
     * Set only inside MobileAds' completion callback, so isInitialized stays false while
     * initialization is still running.
     */
    private var initialized = false

    override fun getSDKVersion(): String = MobileAds.getVersion().toString()

    override fun getAdapterVersion(): String = MobileAds.getVersion().toString()

    override fun getActivityClass(): Class<*> = throw ClassNotFoundException()

    override fun isInitialized(): Boolean = initialized

    /** Google refuses to start without a valid application id in the app's manifest. */
    override fun initAds(request: InitRequest) {
        try {
            // The completion listener may run after initAds returns, so success is reported from
            // inside it. An IllegalStateException thrown synchronously by initialize is reported
            // as error code 10.
            MobileAds.initialize(ServiceLocator.contextService.getApplication()) {
                initialized = true
                (request as AdapterWrapper).onInitSuccess()
            }
        } catch (e: IllegalStateException) {
            (request as AdapterWrapper).onError(AdError(10, e.message))
        }
    }

    /** The signals are Google's query info for the request's format. */
    override fun collectSignals(request: SignalRequest) {
        val loader = request as com.velvovik.internal.content.AdContentLoader
        // Format codes map 1 to app open, 5 to interstitial, 6 to rewarded and 7 to native. Any
        // other code falls back to BANNER; for example, format 3 generates banner query info.
        val format = when (loader.format) {
            1 -> AdFormat.APP_OPEN_AD
            5 -> AdFormat.INTERSTITIAL
            6 -> AdFormat.REWARDED
            7 -> AdFormat.NATIVE
            else -> AdFormat.BANNER
        }
        // The result arrives asynchronously at QueryInfoListener, which holds the request. The
        // AdRequest is built with a null loader because no ad object exists at this point.
        QueryInfo.generate(loader.context, format, AdMobUtils.buildAdRequest(loader, null), QueryInfoListener(request))
    }

    override fun loadAd(request: AdRequest2): BiddingAd {
        val loader = BannerLoader()
        val size = request.size
        // The AdView's size comes straight from the request. For example, a 320 by 50 request
        // yields AdSize(320, 50).
        val adView = AdView(request.context)
        adView.setAdUnitId(request.unitId)
        adView.setAdSize(AdSize(size.width, size.height))
        adView.layoutParams = request.adLayoutParams
        adView.adListener = loader
        adView.onPaidEventListener = loader
        // The view and request are stored on the loader before loadAd starts, so they are in place
        // before any listener callback from this load fires.
        loader.adView = adView
        loader.loadRequest = request
        adView.loadAd(AdMobUtils.buildAdRequest(request, loader))
        return loader
    }

    override fun loadAd(request: AdLoadCallback2): BiddingAd {
        val loader = InterstitialLoader()
        // The listener is assigned before the load starts. The same loader goes both into the
        // AdRequest builder and into the load call as its callback.
        loader.listener = request
        InterstitialAd.load(request.context, request.unitId, AdMobUtils.buildAdRequest(request, loader), loader)
        return loader
    }

    override fun loadAd(request: BidLoadCallback): BiddingAd {
        val loader = RewardedLoader()
        loader.listener = request
        RewardedAd.load(request.context, request.unitId, AdMobUtils.buildAdRequest(request, loader), loader)
        return loader
    }

    override fun loadAd(request: ExtraAdCallback): BiddingAd {
        // App-open ads arrive through ExtraAdCallback and follow the same pattern as interstitial
        // and rewarded ads.
        val loader = AppOpenLoader()
        loader.listener = request
        AppOpenAd.load(request.context, request.unitId, AdMobUtils.buildAdRequest(request, loader), loader)
        return loader
    }

    override fun loadAd(request: AdLoadRequest): BiddingAd {
        val loader = GoogleNativeAdLoader()
        loader.loadRequest = request
        // The single loader receives both the native ad and the ad listener events for this
        // request.
        AdLoader.Builder(request.context, request.unitId).forNativeAd(loader).withAdListener(loader).build()
            .loadAd(AdMobUtils.buildAdRequest(request, loader))
        return loader
    }
}
