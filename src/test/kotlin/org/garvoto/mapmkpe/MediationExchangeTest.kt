/*
 * Runs the SDK against exchange bids. Each test starts the local bid server, builds a config whose
 * only unit is an exchange bidder carrying a chosen markup, and builds a manager for one ad type.
 * Interstitial, banner and native markup come back as their bridge classes, while markup that is
 * not an ad leaves the placement empty and logs an error. Started servers are kept in servers so
 * that the teardown can pass them to AdsHost.reset before the bid server stops.
 */
package org.garvoto.mapmkpe

import android.view.ViewGroup
import android.widget.FrameLayout
import com.velvovik.adapters.exchange.bridge.BannerBridge
import com.velvovik.adapters.exchange.bridge.InterstitialBridge
import com.velvovik.adapters.exchange.bridge.NativeAdBridge
import com.velvovik.internal.content.nativead.NativeAdViewImpl
import com.velvovik.internal.content.screen.ScreenAd
import com.velvovik.internal.mediation.MediationManagerImpl
import com.velvovik.sdk.AdType
import com.velvovik.sdk.android.CAS
import java.net.URLEncoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import unnamed.BannerAdLayout

/** The SDK's exchange: bids from the bid server stand-in rendered by the exchange bridges. */
@RunWith(RobolectricTestRunner::class)
class MediationExchangeTest {
    private val servers = ArrayList<backend.BackendServer>()
    private val bids = bidding.BidServer(MediationBiddingTest.BID_PORT)

    @After
    fun stop() {
        AdsHost.reset(servers)
        bids.stop()
    }

    /** An exchange bidding unit whose bid carries [markup], for the unit id under [key]. */
    private fun exchangeBidder(key: String, markup: String): String {
        // The markup travels URL-encoded in the query, so "<div>Exchange ad</div>" becomes
        // "%3Cdiv%3EExchange+ad%3C%2Fdiv%3E", with the space turned into a plus sign.
        val url = "http://127.0.0.1:${MediationBiddingTest.BID_PORT}/bid?price=2.0&markup=" + URLEncoder.encode(markup, "UTF-8")
        // The settings are JSON inside a JSON string, so their quotes are escaped twice; the key
        // "inter_id" yields {\"endpoint\": \"<url>\", \"inter_id\": \"ex_unit\"}.
        return "{\"id\": 40, \"net\": \"Exchange\", \"label\": \"Bid_ex\", \"settings\": " +
            "\"{\\\"endpoint\\\": \\\"$url\\\", \\\"$key\\\": \\\"ex_unit\\\"}\"}"
    }

    /**
     * The bid server starts before the app, and the manager is built with the same id, "exchange",
     * that names the config passed to configsWith.
     */
    private fun exchangeManager(type: AdType, typeName: String, key: String, markup: String): Pair<MainActivity, MediationManagerImpl> {
        bids.start()
        val configs = AdsHost.configsWith("exchange", listOf(exchangeBidder(key, markup)), "\"$typeName\": [1.0]")
        val activity = AdsHost.start(servers, configs).get()
        AdsHost.closeAppOpenAd()
        return activity to CAS.buildManager().withCasId("exchange").withAdTypes(type).build(activity) as MediationManagerImpl
    }

    @Test
    fun exchangeInterstitialLoadsFromItsBidAndShows() {
        val (activity, manager) = exchangeManager(AdType.Interstitial, "Interstitial", "inter_id", "<div>Exchange ad</div>")
        val placement = manager.placement!!
        // The bridge class appears only once the bid has won and its markup has loaded, so the
        // show waits for it.
        AppHost.runUntil { placement.screenAd.currentAd2 is InterstitialBridge }

        placement.show(activity)
        AppHost.runUntil { ScreenAd.currentScreenAd == placement.screenAd }
        (placement.screenAd.currentAd2 as InterstitialBridge).adView.close()
        // This wait confirms that closing the bridge's own view released the screen ad.
        AppHost.runUntil { ScreenAd.currentScreenAd == null }
    }

    @Test
    fun exchangeBannerLoadsFromItsBidAndShows() {
        val (activity, _) = exchangeManager(AdType.Banner, "Banner", "banner_id", "<div>Exchange banner</div>")
        val banner = BannerAdLayout(activity)
        // The banner is attached to the activity before loadAd, and its first child view means the
        // bid rendered.
        activity.addContentView(banner, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        banner.loadAd()
        AppHost.runUntil { banner.childCount > 0 }
        assertTrue(banner.controller.currentAd2 is BannerBridge)
    }

    @Test
    fun exchangeNativeAdLoadsFromItsBid() {
        exchangeManager(AdType.Native, "Native", "native_id",
            "{\"title\": \"Exchange native\", \"link\": {\"url\": \"https://example.org\"}}")
        val native = NativeAdViewImpl()
        native.loadAd(7)
        AppHost.runUntil { native.nativeAd != null }

        assertTrue(native.nativeAd is NativeAdBridge)
        assertEquals("Exchange native", native.nativeAd!!.headline)
    }

    @Test
    fun badMarkupReportsTheLoadError() {
        val (_, manager) = exchangeManager(AdType.Interstitial, "Interstitial", "inter_id", "not an ad")
        // With the log cleared, only messages logged from here on can end the wait.
        ShadowLog.clear()
        AppHost.runUntil { ShadowLog.getLogs().any { it.msg.contains("holds no tag") } }

        assertNull(manager.placement!!.screenAd.currentAd2)
    }
}
