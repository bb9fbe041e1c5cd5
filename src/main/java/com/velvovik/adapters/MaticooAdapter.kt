/*
 * Connects the Maticoo SDK to the mediation layer. initAds checks the app id and privacy state,
 * pushes privacy flags, then starts MaticooAds.init with this object as InitCallback, so onSuccess
 * and onError later report back through the stored initRequest. collectSignals returns a bidding
 * token for numeric unit ids. Each loadAd overload either builds a native loader or registers the
 * shared local extra for the unit before handing the request to a format-specific wrapper. Privacy
 * values are forwarded to MaticooAds whenever they are known, both at init and on later changes.
 */
package com.velvovik.adapters

import com.velvovik.adapters.maticoo.MaticooBanner
import com.velvovik.adapters.maticoo.MaticooInterstitialAdapter
import com.velvovik.adapters.maticoo.MaticooNativeListener
import com.velvovik.adapters.maticoo.MaticooRewardedVideoAdapter
import com.velvovik.adapters.maticoo.MaticooSplashAdapter
import com.velvovik.internal.content.AdContentLoader
import com.velvovik.internal.content.AdapterWrapper
import com.velvovik.internal.content.BaseAdRequest
import com.velvovik.internal.services.PrivacySettings
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.AdLoadCallback2
import com.velvovik.mediation.core.AdLoadRequest
import com.velvovik.mediation.core.AdRequest2
import com.velvovik.mediation.core.AdRequestSource
import com.velvovik.mediation.core.BiddingAd
import com.velvovik.mediation.core.BidLoadCallback
import com.velvovik.mediation.core.ExtraAdCallback
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.SignalRequest
import com.velvovik.mediation.PrivacyState
import com.maticoo.sdk.InitConfiguration
import com.maticoo.sdk.ad.interstitial.InterstitialAd
import com.maticoo.sdk.ad.nativead.AdLoader
import com.maticoo.sdk.ad.nativead.NativeAdOptions
import com.maticoo.sdk.ad.splash.SplashAd
import com.maticoo.sdk.ad.video.RewardedVideoAd
import com.maticoo.sdk.ad.video.VideoOptions
import com.maticoo.sdk.core.InitCallback
import com.maticoo.sdk.core.MaticooAds
import com.maticoo.sdk.core.imp.interstitial.InterstitialAdActivity
import com.maticoo.sdk.utils.error.InternalError
import java.util.Collections
import unnamed.AdError
import unnamed.NumberParser

class MaticooAdapter : AdRequestSource(), InitCallback {

    /**
     * The same map is sent with the init settings and native options, and is registered per unit
     * for interstitial, rewarded and splash loads and passed to MaticooBanner.
     */
    @JvmField
    val localExtra: Map<String, String> = Collections.singletonMap("mediation", "cas.ai")

    override fun getAdapterVersion(): String = "1.8.6.3"

    override fun getMinSDKVersion(): String = "1.8.6.3"

    override fun getSDKVersion(): String = MaticooAds.getSDKVersion()

    override fun getActivityClass(): Class<*> {
        return InterstitialAdActivity::class.java
    }

    override fun initAds(request: InitRequest) {
        val request = request as AdapterWrapper

        // With a null app id the block is skipped, so neither init nor any callback happens here.
        request.getAppId()?.let {
            // Only a key of exactly 64 characters passes; a 63-character id fails with code 10
            // before any SDK call.
            if (it.length != 64) {
                request.onError(AdError(10, "Invalid AppId"))
                return
            }

            val privacy = ServiceLocator.privacy
            // Only an explicit true blocks; null or false continue to init.
            if (privacy.directToChild() == true) {
                request.onError(AdError(2, "Blocked under COPPA restrictions"))
                return
            }

            // Privacy flags are pushed before MaticooAds.init so the SDK starts with them already
            // set.
            onUserPrivacyChanged(privacy)

            val settings = InitConfiguration.Builder()
                .appKey(it)
                .logEnable(request.canInitialize())
                .localExtra(localExtra)
                .build()
            // Passing this as the callback is what routes the result into onSuccess or onError
            // below.
            MaticooAds.init(ServiceLocator.contextService.getApplication(), settings, this)
        }
    }

    override fun isInitialized(): Boolean = MaticooAds.isInit()

    override fun onSuccess() {
        (initRequest as AdapterWrapper).onInitSuccess()
    }

    override fun onError(error: InternalError) {
        val code = error.getErrorCode()
        // SDK codes 121 and 241 map to predefined errors, and the others keep the SDK message:
        // code 112 becomes AdError(10, message), 242 becomes code 7, and any unlisted code becomes
        // 0.
        val initCode = when (code) {
            121 -> AdError.PREDEFINED_121
            241 -> AdError.PREDEFINED_241
            111, 112 -> AdError(10, error.getErrorMessage())
            242 -> AdError(7, error.getErrorMessage())
            else -> AdError(0, error.getErrorMessage())
        }
        (initRequest as AdapterWrapper).onError(initCode)
    }

    override fun collectSignals(request: SignalRequest) {
        val contentRequest = request as AdContentLoader
        // The unit id must parse as a number; a non-numeric id fails with code 10 and no token is
        // requested.
        if (NumberParser.parseOrNull(contentRequest.unitId) == null) {
            contentRequest.reportFailure(AdError(10, "Invalid AdUnit id"))
            return
        }
        val signal = MaticooAds.getBiddingToken(contentRequest.unitId, (request as BaseAdRequest).bidExtras)
        // A null token is reported as an empty signal rather than as a failure.
        contentRequest.signalsSuccess(signal ?: "")
    }

    override fun supportBidding(): Int = 1135

    override fun loadAd(request: AdLoadRequest): BiddingAd {
        // The listener is both the load listener handed to the SDK and the BiddingAd returned, so
        // load results reach the request through it.
        val listener = MaticooNativeListener()
        listener.loadListener = request

        val options = NativeAdOptions.Builder()
            .setAdChoicesPlacement(request.adChoicesPlacement)
            .setRequestId(request.bidResponse)
            .setLocalExtra(localExtra)
            .setLoadListener(listener)
            .build()

        val videoOptions = VideoOptions.Builder()
            .setStartMuted(request.startMuted)
            .build()

        val adLoader = AdLoader.Builder(request.context, request.unitId)
            .setNativeAdOptions(options)
            .setVideoOptions(videoOptions)
            .build()

        adLoader.loadAd()
        return listener
    }

    override fun loadAd(request: AdLoadCallback2): BiddingAd {
        // The extra is registered for this unit id before the wrapper is created.
        InterstitialAd.setLocalExtra(request.unitId, localExtra)
        return MaticooInterstitialAdapter(request)
    }

    override fun loadAd(request: BidLoadCallback): BiddingAd {
        RewardedVideoAd.setLocalExtra(request.unitId, localExtra)
        return MaticooRewardedVideoAdapter(request)
    }

    override fun loadAd(request: AdRequest2): BiddingAd {
        // Settings with versionCode below 50 fall back to the base class; 50 and above use
        // MaticooBanner.
        if (request.settings().versionCode < 50) {
            return super.loadAd(request)
        }
        return MaticooBanner(request, localExtra)
    }

    override fun loadAd(request: ExtraAdCallback): BiddingAd {
        SplashAd.setLocalExtra(request.unitId, localExtra)
        return MaticooSplashAdapter(request)
    }

    override fun onUserPrivacyChanged(privacy: PrivacyState) {
        privacy as PrivacySettings

        // Each value is forwarded only when non-null, so an unknown consent or tracking state
        // leaves the SDK setting untouched.
        privacy.consent(27)?.let {
            MaticooAds.setGDPRConsent(it)
        }

        privacy.doNotTrack()?.let {
            MaticooAds.setDoNotTrackStatus(it)
        }
    }
}
