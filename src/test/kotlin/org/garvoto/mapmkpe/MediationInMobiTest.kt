/*
 * Loads InMobi placements in four formats through the SDK's InMobi adapters. It also checks the
 * price of a bid-labelled placement, a no-fill and a bad account id. Each test builds one unit,
 * gets a manager from AdsHost.manager and waits until the adapter class is the current ad, then
 * shows and closes that ad through SdkState.getShowing. SdkState is reset after every test and
 * again midway through the failure test, so each start begins from a reset state.
 */
package org.garvoto.mapmkpe

import android.app.Activity
import com.inmobi.ads.internal.SdkState
import com.velvovik.adapters.inmobi.InMobiBannerAd2
import com.velvovik.adapters.inmobi.InMobiInterstitialAd
import com.velvovik.adapters.inmobi.InMobiNativeAd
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

/** InMobi placements through the InMobi stand-in, in each format, and its preload bid. */
@RunWith(RobolectricTestRunner::class)
class MediationInMobiTest {
    private val servers = ArrayList<backend.BackendServer>()

    @After
    fun stop() {
        AdsHost.reset(servers)
        SdkState.reset()
    }

    /** An InMobi placement [placementId] under [key], with the account id [accountId]. */
    private fun unit(placementId: String, key: String, accountId: String = "4028cb8b2c3a0b45012c406824e800ba",
                     label: String = "inmobi_$placementId") =
        "{\"id\": 10, \"net\": \"InMobi\", \"label\": \"$label\", \"settings\": " +
            "\"{\\\"appid\\\": \\\"$accountId\\\", \\\"$key\\\": \\\"$placementId\\\"}\"}"

    /**
     * Passes "inmobi" as the id that names this test's config.
     */
    private fun manager(type: AdType, typeName: String, unit: String) = AdsHost.manager(servers, "inmobi", type, typeName, unit)

    private fun showAndClose(activity: Activity, screenAd: ScreenAd) =
        AdsHost.showAndClose(activity, screenAd, { SdkState.getShowing() != null }, { SdkState.getShowing()!!.close() })

    @Test
    fun interstitialLoadsAndShows() {
        val (activity, manager) = manager(AdType.Interstitial, "Interstitial", unit("1001", "inter_id"))
        val screenAd = manager.placement!!.screenAd
        AppHost.runUntil { screenAd.currentAd2 is InMobiInterstitialAd }

        showAndClose(activity, screenAd)
    }

    @Test
    fun rewardedGivesItsReward() {
        val (activity, manager) = manager(AdType.Rewarded, "Rewarded", unit("1002", "reward_id"))
        val rewarded = manager.placement!!.screenDisplay
        // Rewarded placements also load as InMobiInterstitialAd.
        AppHost.runUntil { rewarded.currentAd2 is InMobiInterstitialAd }

        AdsHost.showRewardedAndClose(activity, rewarded, { SdkState.getShowing() != null }, { SdkState.getShowing()!!.close() })
    }

    @Test
    fun bannerLoads() {
        val (activity, _) = manager(AdType.Banner, "Banner", unit("1003", "banner_id"))
        assertTrue(AdsHost.loadBanner(activity) is InMobiBannerAd2)
    }

    @Test
    fun nativeAdLoads() {
        manager(AdType.Native, "Native", unit("1004", "native_id"))
        val native = NativeAdViewImpl()
        native.loadAd(7)
        AppHost.runUntil { native.nativeAd != null }

        assertTrue(native.nativeAd is InMobiNativeAd)
        // The expected headline is "Ad " followed by the placement id.
        assertEquals("Ad 1004", native.nativeAd!!.headline)
    }

    @Test
    fun preloadedInterstitialBidsItsPriceAndLoadsWhenItWins() {
        // Only the label differs from the plain interstitial, and the test expects the ad to load
        // with a cost per mille of exactly 1.0.
        val (activity, manager) = manager(AdType.Interstitial, "Interstitial", unit("1005", "inter_id", label = "Bid_inmobi"))
        val screenAd = manager.placement!!.screenAd
        AppHost.runUntil { screenAd.currentAd2 is InMobiInterstitialAd }

        assertEquals(1.0, screenAd.currentAd2.costPerMille, 0.0)
        showAndClose(activity, screenAd)
    }

    @Test
    fun noFillAndInitFailureAreReportedWithTheirErrors() {
        val (_, manager) = manager(AdType.Interstitial, "Interstitial", unit("404", "inter_id"))
        // Placement 404 gets no fill, and the log wait matches the default label, "inmobi_"
        // followed by the placement id.
        AppHost.runUntil { ShadowLog.getLogs().any { it.msg.contains("inmobi_404: Failed: No Fill") } }
        assertTrue(manager.placement!!.screenAd.currentAd2 == null)

        AdsHost.reset(servers)
        SdkState.reset()
        ShadowLog.clear()
        // A second start with the account id "account" must log an error naming the invalid
        // account id.
        manager(AdType.Interstitial, "Interstitial", unit("1001", "inter_id", accountId = "account"))
        AppHost.runUntil { ShadowLog.getLogs().any { it.msg.contains("Invalid account id") } }
    }
}
