/*
 * Runs bidding rounds through the manager. YsoNetwork bid units point at the local bid server, and
 * the price each one bids is set in its URL. biddingManager starts the bid server, launches the
 * app with a config that holds the given units and prices, closes the app-open ad, and builds a
 * manager under CAS id "bidding". The tests then wait for a winner and check the server's recorded
 * requests and notices. They cover winner choice, second-price notices, fallback to the waterfall,
 * retried notices, and bids in every format.
 */
package org.garvoto.mapmkpe

import android.view.ViewGroup
import android.widget.FrameLayout
import com.velvovik.adapters.ysonetwork.YsoBannerAd
import com.velvovik.adapters.ysonetwork.YsoInterstitialAd
import com.velvovik.adapters.ysonetwork.YsoRewardedAd
import com.velvovik.internal.content.screen.ScreenAd
import com.velvovik.internal.mediation.MediationManagerImpl
import com.ysocorp.ysonetwork.YsoNetwork
import com.velvovik.sdk.AdType
import com.velvovik.sdk.android.CAS
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import unnamed.BannerAdLayout

/** Bidding rounds through the manager: YSO bid sources against the bid server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MediationBiddingTest {
    private val servers = ArrayList<backend.BackendServer>()
    /**
     * Bid server that records bid requests and win and loss notices. stop stops it after each
     * test.
     */
    private val bids = bidding.BidServer(BID_PORT)

    @After
    fun stop() {
        AdsHost.reset(servers)
        bids.stop()
    }

    /** A YSO bidding unit whose bid server answers with [price] for unit id [unitId]. */
    private fun bidder(label: String, unitId: String, price: Double) =
        "{\"id\": 25, \"net\": \"YsoNetwork\", \"label\": \"$label\", \"settings\": " +
            "\"{\\\"endpoint\\\": \\\"http://127.0.0.1:$BID_PORT/bid?price=$price\\\", \\\"inter_id\\\": \\\"$unitId\\\"}\"}"

    /** The app started with ads on, and a manager of CAS id "bidding" with [units] priced [prices]. */
    private fun biddingManager(units: List<String>, prices: String, type: AdType = AdType.Interstitial): Pair<MainActivity, MediationManagerImpl> {
        // The bid server must be up before the app starts, because the manager sends bid requests
        // as soon as it loads.
        bids.start()
        val activity = AdsHost.start(servers, AdsHost.configsWith("bidding", units, prices)).get()
        AdsHost.closeAppOpenAd()
        return activity to CAS.buildManager().withCasId("bidding").withAdTypes(type).build(activity) as MediationManagerImpl
    }

    /**
     * Plain waterfall unit inter_main, which wins whenever no bid beats it or no bid comes back.
     */
    private val waterfallUnit = AdsHost.unit("inter_main", "inter_id")

    @Test
    fun highestBidWinsAndTheNoticesAreSentWithTheirMacrosReplaced() {
        val (_, manager) = biddingManager(
            listOf(bidder("Bid_a", "yso_a", 3.0), bidder("Bid_b", "yso_b", 2.0), waterfallUnit),
            "\"Interstitial\": [0.5, 0.5, 1.5]")
        val interstitial = manager.placement!!.screenAd
        // Waits both for a loaded ad and for at least two notices, one for each bidder, because
        // the notices are sent after the winner is chosen.
        AppHost.runUntil { interstitial.currentAd2 != null && bids.notices.size >= 2 }

        // One bid request per bidder. The waterfall unit sends none.
        assertEquals(2, bids.requests.size)
        assertEquals("YsoNetwork", interstitial.currentAd2.sourceName)
        assertEquals(3.0, interstitial.currentAd2.costPerMille, 0.0)
        // The loser is told the winner's price; the winner pays the second price.
        assertTrue(bids.notices.contains("loss?reason=102&price=3.0"))
        // The notices list is filled from the server's side, so it is read under its lock. The
        // check for "$" shows that no macro placeholder was left in the win URL.
        assertTrue(synchronized(bids.notices) { bids.notices.any { it.startsWith("win?price=2.0&auction=") && !it.contains("$") } })
    }

    @Test
    fun noBidFallsBackToTheWaterfall() {
        // A bid at 0.0 means no bid, so the waterfall unit inter_main must be the one that loads.
        val (_, manager) = biddingManager(listOf(bidder("Bid_a", "yso_a", 0.0), waterfallUnit), "\"Interstitial\": [0.5, 1.5]")
        val interstitial = manager.placement!!.screenAd
        AppHost.runUntil { interstitial.currentAd2 != null }

        assertEquals(1, bids.requests.size)
        assertEquals("inter_main", interstitial.currentAd2.unitId)
        // With no winning bid, no win notice may be sent at all.
        assertTrue(synchronized(bids.notices) { bids.notices.none { it.startsWith("win") } })
    }

    @Test
    fun exchangeBidderWithoutAdapterLeavesTheConfigApplied() {
        // Any "AdMob" unit of an id not in the catalogue is the DSP exchange, which has no adapter.
        val exchange = "{\"id\": 99, \"net\": \"AdMob\", \"label\": \"Bid_x\", \"settings\": " +
            "\"{\\\"endpoint\\\": \\\"http://127.0.0.1:$BID_PORT/bid?price=0.0\\\"}\"}"
        // Even with this unit in the config, the waterfall must still load inter_main.
        val (_, manager) = biddingManager(listOf(exchange, waterfallUnit), "\"Interstitial\": [0.5, 1.5]")
        val interstitial = manager.placement!!.screenAd
        AppHost.runUntil { interstitial.currentAd2 != null }

        assertEquals("inter_main", interstitial.currentAd2.unitId)
    }

    @Test
    fun failedNoticeIsSentAgain() {
        // The server drops the first notice it receives, so the SDK has to send it again.
        bids.dropNotices(1)
        biddingManager(listOf(bidder("Bid_a", "yso_a", 3.0), bidder("Bid_b", "yso_b", 2.0), waterfallUnit),
            "\"Interstitial\": [0.5, 0.5, 1.5]")

        // Waits up to 20 seconds, because the resend comes on its own schedule. It passes once the
        // dropped notice has been received again.
        AppHost.runUntil(20_000) { bids.dropped.size == 1 && bids.notices.contains(bids.dropped[0]) }
    }

    /** A YSO bidding unit of [key] (inter_id, reward_id, banner_id) bidding [price]. */
    private fun ysoBidder(label: String, key: String, price: Double) =
        "{\"id\": 25, \"net\": \"YsoNetwork\", \"label\": \"$label\", \"settings\": " +
            "\"{\\\"endpoint\\\": \\\"http://127.0.0.1:$BID_PORT/bid?price=$price\\\", \\\"$key\\\": \\\"$label\\\"}\"}"

    @Test
    fun ysoBiddingInterstitialRewardedAndBannerLoadAndShow() {
        val (activity, manager) = biddingManager(
            listOf(ysoBidder("Bid_inter", "inter_id", 2.0), ysoBidder("Bid_reward", "reward_id", 4.0),
                ysoBidder("Bid_banner", "banner_id", 1.0)),
            "\"Interstitial\": [1, 0, 0], \"Rewarded\": [0, 1, 0], \"Banner\": [0, 0, 1]")
        // Builds a Rewarded manager as well, which starts the rewarded load. The rewarded ad is
        // still read from the first manager's placement below.
        CAS.buildManager().withCasId("bidding").withAdTypes(AdType.Rewarded).build(activity)
        val placement = manager.placement!!

        AppHost.runUntil { placement.screenAd.currentAd2 is YsoInterstitialAd }
        placement.show(activity)
        AppHost.runUntil { ScreenAd.currentScreenAd == placement.screenAd }
        // YSO ads are looked up for closing by the auction id of the loaded adapter ad.
        YsoNetwork.getAd((placement.screenAd.currentAd2 as YsoInterstitialAd).auctionId)!!.close()
        AppHost.runUntil { ScreenAd.currentScreenAd == null }

        val rewarded = placement.screenDisplay
        AppHost.runUntil { rewarded.currentAd2 is YsoRewardedAd }
        rewarded.showAd(activity, false)
        AppHost.runUntil { ScreenAd.currentScreenAd == rewarded }
        val tracker = rewarded.tracker!!
        YsoNetwork.getAd((rewarded.currentAd2 as YsoRewardedAd).auctionId)!!.close()
        AppHost.runUntil { ScreenAd.currentScreenAd == null }
        // Flag 4 on the tracker shows that the rewarded YSO ad also granted its reward.
        assertEquals(4, tracker.shownFlags and 4)

        val banner = BannerAdLayout(activity)
        // The banner is attached to the activity's content before loadAd, and a child view appears
        // once an ad has loaded.
        activity.addContentView(banner, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        banner.loadAd()
        AppHost.runUntil { banner.childCount > 0 }
        assertTrue(banner.controller.currentAd2 is YsoBannerAd)
    }

    companion object {
        /**
         * Shared with the other test classes that start a BidServer, so each of them must stop it
         * after every test.
         */
        const val BID_PORT = 18082
    }
}
