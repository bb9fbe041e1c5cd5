/*
 * Runs Robolectric tests of Unity Ads units through the app's ad manager. Interstitial and
 * rewarded ads load, show and close, a banner loads, and a bid's ad markup loads as an
 * interstitial. Each test builds the unit JSON, waits with AppHost.runUntil for the adapter or a
 * log line, and closes full-screen ads through AdRules' showing ad. A bid server on the shared
 * BID_PORT is started only by the bidding test but stopped after every test, together with the
 * servers and AdRules statics.
 */
package org.garvoto.mapmkpe

import android.app.Activity
import com.unity3d.ads.internal.AdRules
import com.velvovik.adapters.unity.UnityBannerAd
import com.velvovik.adapters.unity.UnityInterstitialAd
import com.velvovik.internal.content.screen.ScreenAd
import com.velvovik.sdk.AdType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Unity Ads units through the Unity Ads stand-in, by placement and from a bid's ad markup. */
@RunWith(RobolectricTestRunner::class)
class MediationUnityTest {
    private val servers = ArrayList<backend.BackendServer>()
    /**
     * Uses the same port as MediationBiddingTest, so it must be stopped in stop for a later test
     * to bind that port.
     */
    private val bids = bidding.BidServer(MediationBiddingTest.BID_PORT)

    @After
    fun stop() {
        AdsHost.reset(servers)
        AdRules.reset()
        // Runs after each test, including those that never started the bid server.
        bids.stop()
    }

    /** A Unity Ads unit [unitId] under [key], with the game id [gameId]; [extra] adds settings (a bidder's endpoint). */
    private fun unit(unitId: String, key: String, gameId: String = "1234567", label: String = unitId, extra: String = "") =
        "{\"id\": 4, \"net\": \"UnityAds\", \"label\": \"$label\", \"settings\": " +
            "\"{$extra\\\"appid\\\": \\\"$gameId\\\", \\\"$key\\\": \\\"$unitId\\\"}\"}"

    private fun manager(type: AdType, typeName: String, unit: String) = AdsHost.manager(servers, "unity", type, typeName, unit)

    /**
     * The ad counts as shown once AdRules has a showing ad, and it is closed by closing that ad.
     */
    private fun showAndClose(activity: Activity, screenAd: ScreenAd) =
        AdsHost.showAndClose(activity, screenAd, { AdRules.getShowing() != null }, { AdRules.getShowing()!!.close() })

    @Test
    fun interstitialLoadsAndShows() {
        val (activity, manager) = manager(AdType.Interstitial, "Interstitial", unit("unity_inter", "inter_id"))
        val screenAd = manager.placement!!.screenAd
        AppHost.runUntil { screenAd.currentAd2 is UnityInterstitialAd }

        showAndClose(activity, screenAd)
    }

    @Test
    fun rewardedGivesItsReward() {
        val (activity, manager) = manager(AdType.Rewarded, "Rewarded", unit("unity_reward", "reward_id"))
        val rewarded = manager.placement!!.screenDisplay
        // The rewarded placement is also expected to load as the UnityInterstitialAd adapter.
        AppHost.runUntil { rewarded.currentAd2 is UnityInterstitialAd }

        AdsHost.showRewardedAndClose(activity, rewarded, { AdRules.getShowing() != null }, { AdRules.getShowing()!!.close() })
    }

    @Test
    fun bannerLoads() {
        val (activity, _) = manager(AdType.Banner, "Banner", unit("unity_banner", "banner_id"))
        assertTrue(AdsHost.loadBanner(activity) is UnityBannerAd)
    }

    @Test
    fun interstitialLoadsFromTheBidsAdMarkup() {
        bids.start()
        // unit inserts the endpoint right after the opening brace of the settings object, ahead of
        // appid, so the endpoint has to bring its own separator.
        val endpoint = AdsHost.bidEndpoint()
        val (activity, manager) = manager(AdType.Interstitial, "Interstitial",
            unit("unity_bid", "inter_id", label = "Bid_unity", extra = endpoint))
        val screenAd = manager.placement!!.screenAd
        AppHost.runUntil { screenAd.currentAd2 is UnityInterstitialAd }

        // Exactly one bid request reached the bid server for this load.
        assertEquals(1, bids.requests.size)
        // The bid's price is expected to become the ad's cost per mille, here 2.0.
        assertEquals(2.0, screenAd.currentAd2.costPerMille, 0.0)
        showAndClose(activity, screenAd)
    }

    @Test
    fun noFillAndInitFailureAreReportedWithTheirErrors() {
        val (_, manager) = manager(AdType.Interstitial, "Interstitial", unit("unity_nofill", "inter_id"))
        // No fill shows up only in the log, together with the unit id.
        AppHost.runUntil { ShadowLog.getLogs().any { it.msg.contains("unity_nofill: Failed: No Fill") } }
        assertTrue(manager.placement!!.screenAd.currentAd2 == null)

        // Clears the servers, AdRules and the log so the next case starts fresh and old messages
        // cannot match.
        AdsHost.reset(servers)
        AdRules.reset()
        ShadowLog.clear()
        // A game id of "game" is expected to fail initialization with an invalid game id message.
        manager(AdType.Interstitial, "Interstitial", unit("unity_inter", "inter_id", gameId = "game"))
        AppHost.runUntil { ShadowLog.getLogs().any { it.msg.contains("Invalid game id") } }
    }
}
