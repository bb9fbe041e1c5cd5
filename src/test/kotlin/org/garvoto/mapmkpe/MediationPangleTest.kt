/*
 * Runs Robolectric tests that load Pangle units of each format through the app's ad manager, with
 * bidding and three failure cases. Each test builds the unit JSON and gets an activity and manager
 * from AdsHost.manager. It then polls AppHost.runUntil until the matching Pangle adapter is the
 * current ad or a log line appears. Full-screen ads are shown and closed through AdScreen, whose
 * static showing ad and notices are cleared along with the servers after each test.
 */
package org.garvoto.mapmkpe

import android.app.Activity
import com.bytedance.sdk.openadsdk.api.internal.AdScreen
import com.velvovik.adapters.pangle.PangleAppOpenAd
import com.velvovik.adapters.pangle.PangleBannerAd
import com.velvovik.adapters.pangle.PangleInterstitialAd
import com.velvovik.adapters.pangle.PangleNativeAd
import com.velvovik.adapters.pangle.PangleRewardedAd
import com.velvovik.internal.content.nativead.NativeAdViewImpl
import com.velvovik.internal.content.screen.ScreenAd
import com.velvovik.sdk.AdType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Pangle units through the Pangle stand-in, in each format, and bidding from the device. */
@RunWith(RobolectricTestRunner::class)
class MediationPangleTest {
    /**
     * Collects the servers AdsHost starts, so stop can shut them down.
     */
    private val servers = ArrayList<backend.BackendServer>()

    @After
    fun stop() {
        AdsHost.reset(servers)
        // AdScreen keeps static state, which would persist across tests in one runner unless reset
        // here.
        AdScreen.reset()
    }

    /** A Pangle placement [unitId] under [key], with the app id [appId]. */
    private fun unit(unitId: String, key: String, appId: String = "8025677", label: String = unitId) =
        "{\"id\": 24, \"net\": \"Pangle\", \"label\": \"$label\", \"settings\": " +
            "\"{\\\"appid\\\": \\\"$appId\\\", \\\"$key\\\": \\\"$unitId\\\"}\"}"

    /**
     * Same manager setup as the other network tests, keyed by "pangle".
     */
    private fun manager(type: AdType, typeName: String, unit: String) = AdsHost.manager(servers, "pangle", type, typeName, unit)

    /**
     * The ad counts as shown once AdScreen has a showing ad, and it is closed by closing that ad.
     */
    private fun showAndClose(activity: Activity, screenAd: ScreenAd) =
        AdsHost.showAndClose(activity, screenAd, { AdScreen.getShowing() != null }, { AdScreen.getShowing()!!.close() })

    @Test
    fun interstitialLoadsAndShows() {
        // The settings hold only the app id and the format's key, with no placement entry.
        val (activity, manager) = manager(AdType.Interstitial, "Interstitial", unit("pangle_inter", "inter_id"))
        val screenAd = manager.placement!!.screenAd
        AppHost.runUntil { screenAd.currentAd2 is PangleInterstitialAd }

        showAndClose(activity, screenAd)
    }

    @Test
    fun rewardedGivesItsReward() {
        val (activity, manager) = manager(AdType.Rewarded, "Rewarded", unit("pangle_reward", "reward_id"))
        val rewarded = manager.placement!!.screenDisplay
        AppHost.runUntil { rewarded.currentAd2 is PangleRewardedAd }

        // Unlike the interstitial cases, this uses showRewardedAndClose, with the same AdScreen
        // showing check and close call.
        AdsHost.showRewardedAndClose(activity, rewarded, { AdScreen.getShowing() != null }, { AdScreen.getShowing()!!.close() })
    }

    @Test
    fun appOpenAdLoadsAndShows() {
        val (activity, manager) = manager(AdType.AppOpen, "AppOpen", unit("pangle_open", "appopen_id"))
        val appOpen = manager.appOpenAd!!
        AppHost.runUntil { appOpen.currentAd2 is PangleAppOpenAd }

        showAndClose(activity, appOpen)
    }

    @Test
    fun bannerLoads() {
        val (activity, _) = manager(AdType.Banner, "Banner", unit("pangle_banner", "banner_id"))
        assertTrue(AdsHost.loadBanner(activity) is PangleBannerAd)
    }

    @Test
    fun nativeAdLoads() {
        manager(AdType.Native, "Native", unit("pangle_native", "native_id"))
        val native = NativeAdViewImpl()
        native.loadAd(7)
        AppHost.runUntil { native.nativeAd != null }

        assertTrue(native.nativeAd is PangleNativeAd)
        assertEquals("Ad pangle_native", native.nativeAd!!.headline)
        assertEquals("Install", native.nativeAd!!.callToAction)
    }

    @Test
    fun biddingPlacementBidsItsPriceAndItsAdLoadsWhenItWins() {
        // The "@2.5" suffix and the "Bid_" label together make this the bidding placement whose
        // price the test checks.
        val (activity, manager) = manager(AdType.Interstitial, "Interstitial",
            unit("pangle_bid@2.5", "inter_id", label = "Bid_pangle"))
        val screenAd = manager.placement!!.screenAd
        AppHost.runUntil { screenAd.currentAd2 is PangleInterstitialAd }

        // The loaded ad's cost per mille must equal the 2.5 carried in the unit id exactly.
        assertEquals(2.5, screenAd.currentAd2.costPerMille, 0.0)
        // single() fails unless exactly one notice was recorded, and that notice must be a win.
        assertTrue(AdScreen.notices.single().startsWith("win "))
        showAndClose(activity, screenAd)
    }

    @Test
    fun noFillInitFailureAndNonBiddingPlacementAreReportedWithTheirErrors() {
        val (_, manager) = manager(AdType.Interstitial, "Interstitial", unit("pangle_nofill", "inter_id"))
        // No fill is visible only in the log, so the test waits for the unit's failure message.
        AppHost.runUntil { ShadowLog.getLogs().any { it.msg.contains("pangle_nofill: Failed: No Fill") } }
        assertTrue(manager.placement!!.screenAd.currentAd2 == null)

        // Clearing servers, AdScreen and the log lets the next case start fresh and keeps the old
        // failure message from matching.
        AdsHost.reset(servers)
        AdScreen.reset()
        ShadowLog.clear()
        // An app id of "app" is expected to fail initialization with an invalid app id message.
        manager(AdType.Interstitial, "Interstitial", unit("pangle_inter", "inter_id", appId = "app"))
        AppHost.runUntil { ShadowLog.getLogs().any { it.msg.contains("Invalid app id") } }

        AdsHost.reset(servers)
        AdScreen.reset()
        ShadowLog.clear()
        // A "Bid_" label on a unit id without a price suffix is expected to be rejected as not a
        // bidding placement.
        manager(AdType.Interstitial, "Interstitial", unit("pangle_waterfall", "inter_id", label = "Bid_pangle"))
        AppHost.runUntil { ShadowLog.getLogs().any { it.msg.contains("Not bidding placement") } }
    }
}
