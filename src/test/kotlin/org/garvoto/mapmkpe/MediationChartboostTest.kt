/*
 * Tests Chartboost locations through the velvovik ChartboostAd adapter in the interstitial,
 * rewarded and banner formats, and with a bid made against the local bid server. Each test builds
 * a one-unit manager under CAS id "chartboost" and waits until currentAd2 is a ChartboostAd, which
 * happens once the location has cached. It then shows and closes the ad through
 * SdkState.getShowing. stop resets the servers and SdkState and stops the bid server.
 */
package org.garvoto.mapmkpe

import android.app.Activity
import com.chartboost.sdk.internal.SdkState
import com.velvovik.adapters.chartboost.ChartboostAd
import com.velvovik.internal.content.screen.ScreenAd
import com.velvovik.sdk.AdType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Chartboost locations through the Chartboost stand-in, cached then shown, and its bidder token in a bid request. */
@RunWith(RobolectricTestRunner::class)
class MediationChartboostTest {
    private val servers = ArrayList<backend.BackendServer>()
    private val bids = bidding.BidServer(MediationBiddingTest.BID_PORT)

    @After
    fun stop() {
        AdsHost.reset(servers)
        SdkState.reset()
        bids.stop()
    }

    /** A Chartboost location [unitId] under [key], with the app id [appId]; [extra] adds settings (a bidder's endpoint). */
    private fun unit(unitId: String, key: String, appId: String = "5e1a2b3c4d5e6f7a8b9c0d1e", label: String = unitId, extra: String = "") =
        "{\"id\": 3, \"net\": \"Chartboost\", \"label\": \"$label\", \"settings\": " +
            "\"{$extra\\\"appid\\\": \\\"$appId\\\", \\\"signature\\\": \\\"${"5f3a".repeat(10)}\\\", " +
            "\\\"$key\\\": \\\"$unitId\\\"}\"}"

    private fun manager(type: AdType, typeName: String, unit: String) = AdsHost.manager(servers, "chartboost", type, typeName, unit)

    private fun showAndClose(activity: Activity, screenAd: ScreenAd) =
        AdsHost.showAndClose(activity, screenAd, { SdkState.getShowing() != null }, { SdkState.getShowing()!!.close() })

    @Test
    fun interstitialCachesThenShows() {
        val (activity, manager) = manager(AdType.Interstitial, "Interstitial", unit("cb_inter", "inter_id"))
        val screenAd = manager.placement!!.screenAd
        AppHost.runUntil { screenAd.currentAd2 is ChartboostAd }

        showAndClose(activity, screenAd)
    }

    @Test
    fun rewardedGivesItsReward() {
        val (activity, manager) = manager(AdType.Rewarded, "Rewarded", unit("cb_reward", "reward_id"))
        val rewarded = manager.placement!!.screenDisplay
        AppHost.runUntil { rewarded.currentAd2 is ChartboostAd }

        AdsHost.showRewardedAndClose(activity, rewarded, { SdkState.getShowing() != null }, { SdkState.getShowing()!!.close() })
    }

    @Test
    fun bannerCachesThenShows() {
        val (activity, _) = manager(AdType.Banner, "Banner", unit("cb_banner", "banner_id"))
        assertTrue(AdsHost.loadBanner(activity) is ChartboostAd)
    }

    @Test
    fun bidRequestCarriesTheBidderTokenAndTheBidsAdCaches() {
        // Only this test makes a bid, so only this test starts the bid server.
        bids.start()
        val endpoint = AdsHost.bidEndpoint()
        val (activity, manager) = manager(AdType.Interstitial, "Interstitial",
            unit("cb_bid", "inter_id", label = "Bid_cb", extra = endpoint))
        val screenAd = manager.placement!!.screenAd
        AppHost.runUntil { screenAd.currentAd2 is ChartboostAd }

        // The single bid request must contain the Chartboost bidder token.
        assertTrue(bids.requests.single().contains("cb_token_1"))
        // The cached ad takes the 2.0 price the test expects back from the bid.
        assertEquals(2.0, screenAd.currentAd2.costPerMille, 0.0)
        showAndClose(activity, screenAd)
    }

    @Test
    fun noFillAndInitFailureAreReportedWithTheirErrors() {
        val (_, manager) = manager(AdType.Interstitial, "Interstitial", unit("cb_nofill", "inter_id"))
        AppHost.runUntil { ShadowLog.getLogs().any { it.msg.contains("cb_nofill: Failed: No Fill") } }
        assertTrue(manager.placement!!.screenAd.currentAd2 == null)

        AdsHost.reset(servers)
        SdkState.reset()
        ShadowLog.clear()
        manager(AdType.Interstitial, "Interstitial", unit("cb_inter", "inter_id", appId = "app"))
        // With the app id "app", Chartboost init fails, and the failure is logged with this
        // message.
        AppHost.runUntil { ShadowLog.getLogs().any { it.msg.contains("Invalid app id or signature") } }
    }
}
