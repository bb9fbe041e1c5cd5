/*
 * Tests Bigo units through the velvovik Bigo wrappers: interstitial, rewarded, splash as the
 * app-open ad, banner and native, plus a bid made on the device. Each test builds a one-unit
 * manager under CAS id "bigo". It waits for currentAd2 to become the expected wrapper class, then
 * shows the ad and closes it through AdRules.getShowing. stop resets the servers and also AdRules,
 * whose showing ad and notices are static and would otherwise carry over into the next test.
 */
package org.garvoto.mapmkpe

import android.app.Activity
import sg.bigo.ads.api.internal.AdRules
import com.velvovik.adapters.bigo.SplashAdWrapper
import com.velvovik.adapters.bigo.BannerAdWrapper
import com.velvovik.adapters.bigo.InterstitialAdWrapper
import com.velvovik.adapters.bigo.NativeAdWrapper
import com.velvovik.adapters.bigo.RewardVideoAdWrapper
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

/** Bigo units through the Bigo stand-in, in each format, and bidding from the device. */
@RunWith(RobolectricTestRunner::class)
class MediationBigoTest {
    private val servers = ArrayList<backend.BackendServer>()

    @After
    fun stop() {
        AdsHost.reset(servers)
        AdRules.reset()
    }

    /** A Bigo slot [unitId] under [key], with the app id [appId]. */
    private fun unit(unitId: String, key: String, appId: String = "8025677", label: String = unitId) =
        "{\"id\": 19, \"net\": \"BigoAds\", \"label\": \"$label\", \"settings\": " +
            "\"{\\\"appid\\\": \\\"$appId\\\", \\\"$key\\\": \\\"$unitId\\\"}\"}"

    private fun manager(type: AdType, typeName: String, unit: String) = AdsHost.manager(servers, "bigo", type, typeName, unit)

    /**
     * Checks for and closes the full-screen ad through AdRules' currently showing ad.
     */
    private fun showAndClose(activity: Activity, screenAd: ScreenAd) =
        AdsHost.showAndClose(activity, screenAd, { AdRules.getShowing() != null }, { AdRules.getShowing()!!.close() })

    @Test
    fun interstitialLoadsAndShows() {
        val (activity, manager) = manager(AdType.Interstitial, "Interstitial", unit("bigo_inter", "inter_id"))
        val screenAd = manager.placement!!.screenAd
        AppHost.runUntil { screenAd.currentAd2 is InterstitialAdWrapper }

        showAndClose(activity, screenAd)
    }

    @Test
    fun rewardedGivesItsReward() {
        val (activity, manager) = manager(AdType.Rewarded, "Rewarded", unit("bigo_reward", "reward_id"))
        val rewarded = manager.placement!!.screenDisplay
        AppHost.runUntil { rewarded.currentAd2 is RewardVideoAdWrapper }

        AdsHost.showRewardedAndClose(activity, rewarded, { AdRules.getShowing() != null }, { AdRules.getShowing()!!.close() })
    }

    @Test
    fun splashLoadsAndShowsAsTheAppOpenAd() {
        val (activity, manager) = manager(AdType.AppOpen, "AppOpen", unit("bigo_open", "appopen_id"))
        val appOpen = manager.appOpenAd!!
        AppHost.runUntil { appOpen.currentAd2 is SplashAdWrapper }

        showAndClose(activity, appOpen)
    }

    @Test
    fun splashThatPlaysToItsEndEndsTheAppOpenAd() {
        val (activity, manager) = manager(AdType.AppOpen, "AppOpen", unit("bigo_open", "appopen_id"))
        val appOpen = manager.appOpenAd!!
        AppHost.runUntil { appOpen.currentAd2 is SplashAdWrapper }
        val splash = appOpen.currentAd2 as SplashAdWrapper

        // Ends the splash through the wrapper's onAdFinished instead of a close, and still expects
        // the app-open ad to leave the screen.
        AdsHost.showAndClose(activity, appOpen, { AdRules.getShowing() != null }, { splash.onAdFinished() })
    }

    @Test
    fun bannerLoads() {
        val (activity, _) = manager(AdType.Banner, "Banner", unit("bigo_banner", "banner_id"))
        assertTrue(AdsHost.loadBanner(activity) is BannerAdWrapper)
    }

    @Test
    fun nativeAdLoads() {
        manager(AdType.Native, "Native", unit("bigo_native", "native_id"))
        val native = NativeAdViewImpl()
        native.loadAd(7)
        AppHost.runUntil { native.nativeAd != null }

        assertTrue(native.nativeAd is NativeAdWrapper)
        assertEquals("Ad bigo_native", native.nativeAd!!.headline)
        // The native ad's text comes from the unit: its headline is "Ad " followed by the unit id,
        // and its call to action is "Install".
        assertEquals("Install", native.nativeAd!!.callToAction)
    }

    @Test
    fun biddingPlacementBidsItsPriceAndItsAdLoadsWhenItWins() {
        val (activity, manager) = manager(AdType.Interstitial, "Interstitial",
            unit("bigo_bid@2.5", "inter_id", label = "Bid_bigo"))
        val screenAd = manager.placement!!.screenAd
        AppHost.runUntil { screenAd.currentAd2 is InterstitialAdWrapper }

        assertEquals(2.5, screenAd.currentAd2.costPerMille, 0.0)
        // Exactly one notice is recorded for the bid, and it is a win.
        assertTrue(AdRules.notices.single().startsWith("win "))
        showAndClose(activity, screenAd)
    }

    @Test
    fun noFillInitFailureAndNonBiddingPlacementAreReportedWithTheirErrors() {
        val (_, manager) = manager(AdType.Interstitial, "Interstitial", unit("bigo_nofill", "inter_id"))
        // A no-fill result is logged with the unit id and Bigo's error text, and leaves no ad
        // loaded.
        AppHost.runUntil { ShadowLog.getLogs().any { it.msg.contains("bigo_nofill: Failed: No fill") } }
        assertTrue(manager.placement!!.screenAd.currentAd2 == null)

        // Each of the three failure cases needs a fresh setup, so servers, AdRules and the log are
        // all reset in between.
        AdsHost.reset(servers)
        AdRules.reset()
        ShadowLog.clear()
        manager(AdType.Interstitial, "Interstitial", unit("bigo_inter", "inter_id", appId = "app"))
        AppHost.runUntil { ShadowLog.getLogs().any { it.msg.contains("Invalid app id") } }

        AdsHost.reset(servers)
        AdRules.reset()
        ShadowLog.clear()
        // A unit labelled as a bid but without the "@price" form is rejected as not a bidding
        // placement.
        manager(AdType.Interstitial, "Interstitial", unit("bigo_waterfall", "inter_id", label = "Bid_bigo"))
        AppHost.runUntil { ShadowLog.getLogs().any { it.msg.contains("Not bidding placement") } }
    }
}
