/*
 * Drives the ad manager through each Yandex ad format and checks which wrapper type each placement
 * ends up holding. Each test builds an ad unit's JSON with unit() and hands it to AdsHost.manager.
 * It then lets the app run with AppHost.runUntil until the placement's currentAd2 has the expected
 * type, and finally shows and closes the ad through the ad that SdkState reports as showing.
 * Servers that the tests start are collected in the shared servers list. stop() resets the hosts,
 * SdkState and the bid server after every test, so each test begins from a fresh SDK state.
 */
package org.garvoto.mapmkpe

import android.app.Activity
import com.velvovik.adapters.yango.BannerAdAdapter
import com.velvovik.adapters.yango.InterstitialAdWrapper
import com.velvovik.adapters.yango.NativeAdWrapper
import com.velvovik.adapters.yango.YangoAppOpenAd
import com.velvovik.adapters.yango.YangoRewardedAd
import com.velvovik.internal.content.nativead.NativeAdViewImpl
import com.velvovik.internal.content.screen.ScreenAd
import com.velvovik.sdk.AdType
import com.yandex.mobile.ads.internal.SdkState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Yandex ad units through the Yandex stand-in, in each format, and its bidder token in a bid request. */
@RunWith(RobolectricTestRunner::class)
class MediationYandexTest {
    /**
     * AdsHost.manager adds the servers each test starts to this list; AdsHost.reset takes the list
     * in stop() and again in the no-fill test's midway reset.
     */
    private val servers = ArrayList<backend.BackendServer>()
    /**
     * Built for every test instance on the shared bid port, but only the bidding test calls
     * start(); stop() still calls bids.stop() after every test.
     */
    private val bids = bidding.BidServer(MediationBiddingTest.BID_PORT)

    @After
    fun stop() {
        // Servers and SDK state are reset before the bid server stops, and the no-fill test
        // repeats the first two steps midway.
        AdsHost.reset(servers)
        SdkState.reset()
        bids.stop()
    }

    /** A Yandex ad unit [unitId] under [key]; [extra] adds settings (a bidder's endpoint). */
    private fun unit(unitId: String, key: String, label: String = unitId, extra: String = "") =
        "{\"id\": 15, \"net\": \"Yandex\", \"label\": \"$label\", \"settings\": " +
            "\"{$extra\\\"$key\\\": \\\"$unitId\\\"}\"}"

    /**
     * Every test passes the network name "yandex". The type name string travels alongside the
     * enum, and callers destructure the result into the launched activity and the manager.
     */
    private fun manager(type: AdType, typeName: String, unit: String) = AdsHost.manager(servers, "yandex", type, typeName, unit)

    /**
     * The first lambda waits until the SDK reports an ad on screen and the second closes that ad;
     * the !! relies on the first having already seen a non-null showing ad.
     */
    private fun showAndClose(activity: Activity, screenAd: ScreenAd) =
        AdsHost.showAndClose(activity, screenAd, { SdkState.getShowing() != null }, { SdkState.getShowing()!!.close() })

    @Test
    fun interstitialLoadsAndShows() {
        // With no extra, the settings string is the escaped JSON {"inter_id": "yandex_inter"},
        // nested as a string inside the unit object.
        val (activity, manager) = manager(AdType.Interstitial, "Interstitial", unit("yandex_inter", "inter_id"))
        val screenAd = manager.placement!!.screenAd
        // The wait ends only once the placement's loaded ad in currentAd2 is the Yandex
        // interstitial wrapper.
        AppHost.runUntil { screenAd.currentAd2 is InterstitialAdWrapper }

        showAndClose(activity, screenAd)
    }

    @Test
    fun rewardedGivesItsReward() {
        val (activity, manager) = manager(AdType.Rewarded, "Rewarded", unit("yandex_reward", "reward_id"))
        // Rewarded ads are read from screenDisplay, not screenAd.
        val rewarded = manager.placement!!.screenDisplay
        AppHost.runUntil { rewarded.currentAd2 is YangoRewardedAd }

        // The show and close lambdas are the same ones that showAndClose uses; only the AdsHost
        // entry point differs for rewarded ads.
        AdsHost.showRewardedAndClose(activity, rewarded, { SdkState.getShowing() != null }, { SdkState.getShowing()!!.close() })
    }

    @Test
    fun appOpenAdLoadsAndShows() {
        val (activity, manager) = manager(AdType.AppOpen, "AppOpen", unit("yandex_open", "appopen_id"))
        // App-open ads are held by the manager itself rather than by a placement.
        val appOpen = manager.appOpenAd!!
        AppHost.runUntil { appOpen.currentAd2 is YangoAppOpenAd }

        showAndClose(activity, appOpen)
    }

    @Test
    fun bannerLoads() {
        val (activity, _) = manager(AdType.Banner, "Banner", unit("yandex_banner", "banner_id"))
        // There is no runUntil here: the check rests on loadBanner's return value alone.
        assertTrue(AdsHost.loadBanner(activity) is BannerAdAdapter)
    }

    @Test
    fun nativeAdLoads() {
        manager(AdType.Native, "Native", unit("yandex_native", "native_id"))
        val native = NativeAdViewImpl()
        native.loadAd(7)
        // nativeAd stays null until the load completes, so the test waits for it before checking
        // its type.
        AppHost.runUntil { native.nativeAd != null }

        assertTrue(native.nativeAd is NativeAdWrapper)
        // The expected headline is "Ad " followed by the unit id, which ties the loaded ad to this
        // unit.
        assertEquals("Ad yandex_native", native.nativeAd!!.headline)
        assertEquals("Install", native.nativeAd!!.callToAction)
    }

    @Test
    fun bidRequestCarriesTheBidderTokenAndTheBidsAdLoads() {
        // Only this test starts the bid server, and it does so before the manager is built, so the
        // bid request can reach it.
        bids.start()
        val endpoint = AdsHost.bidEndpoint()
        val (activity, manager) = manager(AdType.Interstitial, "Interstitial",
            unit("yandex_bid", "inter_id", label = "Bid_yandex", extra = endpoint))
        val screenAd = manager.placement!!.screenAd
        AppHost.runUntil { screenAd.currentAd2 is InterstitialAdWrapper }

        // single() also fails unless exactly one bid request was received; that request's body
        // must contain the bidder token.
        assertTrue(bids.requests.single().contains("yandex_token_1"))
        showAndClose(activity, screenAd)
    }

    @Test
    fun noFillAndInternalErrorAreReportedWithTheirErrors() {
        val (_, manager) = manager(AdType.Interstitial, "Interstitial", unit("yandex_nofill", "inter_id"))
        // The wait matches the log line that names this unit id together with its failure text;
        // afterwards the placement must hold no ad.
        AppHost.runUntil { ShadowLog.getLogs().any { it.msg.contains("yandex_nofill: Failed: No Fill") } }
        assertTrue(manager.placement!!.screenAd.currentAd2 == null)

        // This midway reset repeats stop(), and ShadowLog.clear() ensures the second wait can't
        // match a line left over from the first unit.
        AdsHost.reset(servers)
        SdkState.reset()
        ShadowLog.clear()
        manager(AdType.Interstitial, "Interstitial", unit("yandex_error", "inter_id"))
        AppHost.runUntil { ShadowLog.getLogs().any { it.msg.contains("yandex_error: Failed: Internal error") } }
    }
}
