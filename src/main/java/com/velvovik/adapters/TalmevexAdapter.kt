/*
 * Connects the Talmevex SDK to the mediation layer. initAds sets privacy flags and calls
 * Talmevex.initialize with this object as the listener, so onInitSuccess and onInitFail report
 * back through the stored initRequest. Banner, interstitial and rewarded loads each build a
 * TalmevexAdLoader, pass it as the SDK load callback, start the load by placement id and return
 * it. fetchAdBid routes a preloadable request to one of these overloads by format.
 */
package com.velvovik.adapters

import com.velvovik.adapters.talmevex.TalmevexAdLoader
import com.velvovik.internal.content.AdContentLoader
import com.velvovik.internal.content.AdapterWrapper
import com.velvovik.internal.services.PrivacySettings
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.PrivacyState
import com.velvovik.mediation.core.AdLoadCallback2
import com.velvovik.mediation.core.AdRequest2
import com.velvovik.mediation.core.BidLoadCallback
import com.velvovik.mediation.core.BiddingAd
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.PreloadableRequest
import com.velvovik.mediation.core.RtbAdRequest
import com.talmevex.adsdk.Talmevex
import com.talmevex.adsdk.api.AdActivity
import com.talmevex.adsdk.api.InitConfig
import com.talmevex.adsdk.api.banner.BannerAdLoad
import com.talmevex.adsdk.api.banner.BannerAdLoader
import com.talmevex.adsdk.api.interstitial.InstlAdLoad
import com.talmevex.adsdk.api.interstitial.InstlAdLoader
import com.talmevex.adsdk.api.reward.RwdAdLoad
import com.talmevex.adsdk.api.reward.RwdAdLoader
import unnamed.AdError
import unnamed.AdFormatName

class TalmevexAdapter : RtbAdRequest(), Talmevex.InitListener {

    override fun getActivityClass(): Class<*>? {
        return AdActivity::class.java
    }

    override fun getAdapterVersion(): String = "1.2.0.2"

    override fun getSDKVersion(): String = Talmevex.getSDKVersionName()

    override fun initAds(request: InitRequest) {
        val wrapper = request as AdapterWrapper

        // With a null app id nothing is initialized and no callback is sent from here.
        wrapper.getAppId()?.let {
            val config = InitConfig.Builder()
                .setAppId(it)
                .build()

            // Privacy flags are applied before Talmevex.initialize, so the SDK starts with them
            // set.
            onUserPrivacyChanged(ServiceLocator.privacy)

            // The application context is used for init, as it is for every privacy flag below.
            Talmevex.initialize(ServiceLocator.contextService.getApplication(), config, this)
        }
    }

    override fun isInitialized(): Boolean = Talmevex.isInitialized()

    override fun onInitSuccess() {
        (initRequest as AdapterWrapper).onInitSuccess()
    }

    override fun onInitFail(code: Int, initError: String) {
        (initRequest as AdapterWrapper).onError(AdError(code, initError))
    }

    override fun supportBidding(): Int = 1063

    override fun loadAd(request: AdRequest2): BiddingAd {
        // Format 3 is left to the base class implementation instead of the banner loader.
        if (request.format == 3) {
            return super.loadAd(request)
        }
        // One TalmevexAdLoader serves both as the SDK load callback and as the bidding ad returned
        // to the caller.
        val loadListener = TalmevexAdLoader(request)
        val loadRequest: BannerAdLoad = BannerAdLoad.Builder()
            .withPlacementId(request.unitId)
            .build()
        val loader: BannerAdLoader = BannerAdLoader.Builder()
            .withAdLoadCallback(loadListener)
            .build()
        loader.loadAd(loadRequest)
        return loadListener
    }

    override fun loadAd(request: AdLoadCallback2): BiddingAd {
        val loadListener = TalmevexAdLoader(request)
        val loadRequest: InstlAdLoad = InstlAdLoad.Builder()
            .withPlacementId(request.unitId)
            .build()
        val loader: InstlAdLoader = InstlAdLoader.Builder()
            .withAdLoadCallback(loadListener)
            .build()
        loader.loadAd(loadRequest)
        return loadListener
    }

    override fun loadAd(request: BidLoadCallback): BiddingAd {
        val loadListener = TalmevexAdLoader(request)
        val loadRequest: RwdAdLoad = RwdAdLoad.Builder()
            .withPlacementId(request.unitId)
            .build()
        val loader: RwdAdLoader = RwdAdLoader.Builder()
            .withAdLoadCallback(loadListener)
            .build()
        loader.loadAd(loadRequest)
        return loadListener
    }

    override fun fetchAdBid(request: PreloadableRequest): BiddingAd? {
        // Banner formats are checked first and use the AdRequest2 overload. Otherwise type 1 loads
        // interstitial, type 2 loads rewarded, and any other format is not implemented.
        if (AdFormatName.isBanner(request.format)) {
            // Each branch casts the request to that overload's interface, so the request must
            // implement AdRequest2 for banner formats, AdLoadCallback2 for type 1 and
            // BidLoadCallback for type 2, or the cast throws ClassCastException.
            return loadAd(request as AdRequest2)
        }
        return when (AdFormatName.ordinalOf(request.format)) {
            1 -> loadAd(request as AdLoadCallback2)
            2 -> loadAd(request as BidLoadCallback)
            else -> {
                // The base class has no bid of its own: the format is not implemented.
                (request as AdContentLoader).failNotImplemented()
                // No BiddingAd exists for an unsupported format, so null is returned after the
                // failure is reported.
                null
            }
        }
    }

    override fun onUserPrivacyChanged(privacy: PrivacyState) {
        // The cast requires the PrivacySettings implementation; any other PrivacyState type throws
        // ClassCastException.
        privacy as PrivacySettings

        // Each flag is sent only when known; a null value leaves the SDK flag as it was.
        privacy.directToChild()?.let {
            Talmevex.setDirectToChildFlag(ServiceLocator.contextService.getApplication(), it)
        }

        privacy.consent(33)?.let {
            Talmevex.setGDPRFlag(ServiceLocator.contextService.getApplication(), it)
        }

        privacy.doNotTrack()?.let {
            // The CCPA flag is the inverse of doNotTrack: doNotTrack true sends false, and false
            // sends true.
            Talmevex.setCCPAFlag(ServiceLocator.contextService.getApplication(), !it)
        }
    }
}
