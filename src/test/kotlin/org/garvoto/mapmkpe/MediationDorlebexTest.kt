/*
 * Tests Dorlebex units through the Dorlebex SDK and the Cymevia core. The KP server is started
 * before each test and records ad requests, bid requests and notices. The tests cover each format,
 * a KP bid, a bid made through the bid server whose markup loads without any ad request, mapping
 * of no fill, and the environment switch. Full-screen ads show in a dialog and are closed by
 * tapping its "kp_close" view. stop tears everything down and also clears the SDK's static
 * apiManager, so the next test starts uninitialized.
 */
package org.garvoto.mapmkpe

import android.app.Activity
import android.view.View
import com.cymevia.sdk.KPError
import com.cymevia.sdk.utils.TestUtils
import com.velvovik.adapters.dorlebex.DorlebexBannerAdapter
import com.velvovik.adapters.dorlebex.DorlebexFullScreenAdapter
import com.velvovik.internal.content.screen.ScreenAd
import com.velvovik.sdk.AdType
import java.net.URLEncoder
import net.dorlebex.ads.fullscreen.interstial.DorlebexInterstitialAd
import net.dorlebex.rtb.DorlebexBid
import net.dorlebex.rtb.DorlebexBidCallback
import net.dorlebex.sdk.Dorlebex
import net.dorlebex.sdk.DorlebexError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/**
 * Dorlebex units (id 67) through the Dorlebex SDK and the Cymevia core, with their ad and bid
 * server stand-in (stubs/cymevia): each format, a KP bid, the signal in a bid request, a load
 * failure's mapping and the environment switch.
 */
@RunWith(RobolectricTestRunner::class)
class MediationDorlebexTest {
    private val servers = ArrayList<backend.BackendServer>()
    /**
     * Local KP server on KP_PORT. It is started in start and stopped in stop.
     */
    private val kpServer = cymevia.KPServer(KP_PORT)
    private val bids = bidding.BidServer(MediationBiddingTest.BID_PORT)

    @Before
    fun start() {
        kpServer.start()
    }

    @After
    fun stop() {
        AdsHost.reset(servers)
        kpServer.stop()
        bids.stop()
        // The SDK keeps its app key in a static, which the test runner keeps between tests.
        Dorlebex::class.java.getDeclaredField("apiManager").apply { isAccessible = true }.set(null, null)
    }

    /** A Dorlebex unit of app key [appKey]; [extra] adds settings (a bidder's endpoint). */
    private fun unit(appKey: String, key: String, label: String = appKey, extra: String = "") =
        "{\"id\": 67, \"net\": \"Dorlebex\", \"label\": \"$label\", \"settings\": " +
            "\"{$extra\\\"appid\\\": \\\"$appKey\\\", \\\"$key\\\": \\\"$appKey\\\"}\"}"

    private fun manager(type: AdType, typeName: String, unit: String) = AdsHost.manager(servers, "dorlebex", type, typeName, unit)

    /** Taps the "Close" button of the full-screen ad's dialog. */
    private fun closeDialog() {
        // Finds the close view by its tag in the latest dialog's window and clicks it. It fails
        // with a null error if no dialog or no close view is present.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewWithTag<View>("kp_close")!!.performClick()
    }

    private fun showAndClose(activity: Activity, screenAd: ScreenAd) =
        AdsHost.showAndClose(activity, screenAd, { ShadowDialog.getLatestDialog()?.isShowing == true },
            { closeDialog() })

    @Test
    fun bannerLoadsAndShows() {
        val (activity, _) = manager(AdType.Banner, "Banner", unit("dx_banner", "banner_id"))
        assertTrue(AdsHost.loadBanner(activity) is DorlebexBannerAdapter)
        // Exactly one ad request went to the KP server, and it asked for a banner.
        assertTrue(kpServer.adRequests.single().contains("ad_type=banner"))
    }

    @Test
    fun interstitialLoadsShowsAndCloses() {
        val (activity, manager) = manager(AdType.Interstitial, "Interstitial", unit("dx_inter", "inter_id"))
        val screenAd = manager.placement!!.screenAd
        AppHost.runUntil { screenAd.currentAd2 is DorlebexFullScreenAdapter }

        showAndClose(activity, screenAd)
    }

    @Test
    fun rewardedGivesItsReward() {
        val (activity, manager) = manager(AdType.Rewarded, "Rewarded", unit("dx_reward", "reward_id"))
        val rewarded = manager.placement!!.screenDisplay
        AppHost.runUntil { rewarded.currentAd2 is DorlebexFullScreenAdapter }

        AdsHost.showRewardedAndClose(activity, rewarded, { ShadowDialog.getLatestDialog()?.isShowing == true },
            { closeDialog() })
    }

    @Test
    fun kpBidIsRequestedAndItsAdLoadsWhenItWins() {
        // The price is set before the manager is built, so the bid request that the manager sends
        // receives it.
        kpServer.setPrice(2.5)
        val (activity, manager) = manager(AdType.Interstitial, "Interstitial", unit("dx_bid", "inter_id", label = "Bid_dx"))
        val screenAd = manager.placement!!.screenAd
        AppHost.runUntil { screenAd.currentAd2 is DorlebexFullScreenAdapter }

        assertEquals(2.5, screenAd.currentAd2.costPerMille, 0.0)
        assertTrue(kpServer.bidRequests.single().contains("\"ad_type\":\"interstitial\""))
        // A won KP bid loads its ad from the bid response, so no separate ad request may reach the
        // server.
        assertTrue(kpServer.adRequests.isEmpty())
        // The win notice is sent after the load, so the test waits for it under the notices lock.
        AppHost.runUntil { synchronized(kpServer.notices) { kpServer.notices.any { it.startsWith("win?bidid=kp-bid-1") } } }
        showAndClose(activity, screenAd)
    }

    @Test
    fun kpBidIsRequestedOnceAndLoadsOnlyWhenWon() {
        val app = RuntimeEnvironment.getApplication()
        // Initializes the SDK directly with app key "dx_rules", without a manager, to test the bid
        // API on its own.
        Dorlebex.initialize(app, "dx_rules", object : Dorlebex.InitListener {
            override fun onInitSuccess() {}
            override fun onInitFailed(error: DorlebexError) {}
        })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bids = ArrayList<DorlebexBid>()
        val errors = ArrayList<Int>()
        val callback = object : DorlebexBidCallback {
            override fun onBidResponse(bid: DorlebexBid) { bids += bid }
            override fun onError(error: DorlebexError) { errors += error.code }
        }
        // Two bid requests are sent back to back. Only one bid may arrive, and the second request
        // must fail with error code 10415.
        DorlebexInterstitialAd.requestBid(activity, callback)
        DorlebexInterstitialAd.requestBid(activity, callback)
        AppHost.runUntil { bids.size == 1 }
        assertEquals(listOf(10415), errors)

        val bid = bids.single()
        // Loading from the bid before its win is confirmed fails with that same code.
        assertEquals(10415, (bid.processLoadFromBid().exceptionOrNull() as KPError).code)
        bid.confirmWin(1.0)
        // After confirmWin, the load returns the bid's RTB response.
        assertEquals(bid.getRtbResponse(), bid.processLoadFromBid().getOrNull())
    }

    @Test
    fun bidRequestCarriesTheSignalAndTheBidsResponseLoads() {
        bids.start()
        val markup = "{\"title\": \"Server bid ad\", \"body\": \"\", \"click_url\": \"\"}"
        // The ad markup is URL-encoded into the bid endpoint's query, so that the bid server's
        // answer carries it.
        val endpoint = AdsHost.bidEndpoint("price=2.0&markup=" + URLEncoder.encode(markup, "UTF-8"))
        val (activity, manager) = manager(AdType.Interstitial, "Interstitial",
            unit("dx_s2s", "inter_id", label = "Bid_dx", extra = endpoint))
        val screenAd = manager.placement!!.screenAd
        AppHost.runUntil { screenAd.currentAd2 is DorlebexFullScreenAdapter }

        // The bid request carries the Dorlebex signal text, and the ad loads from the returned
        // markup without any KP ad request.
        assertTrue(bids.requests.single().contains("dorlebex-sdk"))
        assertTrue(kpServer.adRequests.isEmpty())
        showAndClose(activity, screenAd)
    }

    @Test
    fun noFillReachesTheAdapterAsNoFill() {
        val (_, manager) = manager(AdType.Interstitial, "Interstitial", unit("dx_nofill", "inter_id"))
        // A failed load reaches the adapter and is logged as "No Fill" for this unit.
        AppHost.runUntil { ShadowLog.getLogs().any { it.msg.contains("dx_nofill: Failed: No Fill") } }
        assertTrue(manager.placement!!.screenAd.currentAd2 == null)
    }

    @Test
    fun environmentSwitchPicksTheServer() {
        val (_, first) = manager(AdType.Interstitial, "Interstitial", unit("dx_env", "inter_id"))
        AppHost.runUntil { first.placement!!.screenAd.currentAd2 is DorlebexFullScreenAdapter }
        // In production, the first load makes exactly one request to the local KP server.
        assertEquals(1, kpServer.adRequests.size)

        // The QA environment's server can't be reached from here: the next load fails for no connection.
        val context = RuntimeEnvironment.getApplication()
        // Switches the SDK to its QA environment. finally switches it back to production, so later
        // tests use the local server again.
        TestUtils.setEnvironment(context, "dorlebex", "qa")
        try {
            AdsHost.reset(servers)
            manager(AdType.Interstitial, "Interstitial", unit("dx_qa", "inter_id"))
            // Waits up to 20 seconds, because the failed connection may take a while. The count of
            // ad requests must stay at 1.
            AppHost.runUntil(20_000) { ShadowLog.getLogs().any { it.msg.contains("dx_qa: Failed:") } }
            assertEquals(1, kpServer.adRequests.size)
        } finally {
            TestUtils.setEnvironment(context, "dorlebex", "production")
        }
    }

    companion object {
        /** The port of the `cymevia_*_url` resources. */
        const val KP_PORT = 18084
    }
}
