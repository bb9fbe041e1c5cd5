/*
 * Runs Robolectric tests of Vungle placements through the app's ad manager. Interstitial and
 * rewarded ads show and close, banner and native ads load, a bid request carries the Vungle token,
 * and no-fill and init failures are logged. Every test builds the placement JSON with unit, gets
 * the activity and manager from AdsHost.manager, and polls AppHost.runUntil for the adapter or a
 * log line. Full-screen ads are closed through SdkState's showing ad. stop resets the servers,
 * SdkState and the bid server, which shares BID_PORT with MediationBiddingTest.
 */
package org.garvoto.mapmkpe

import android.app.Activity
import com.velvovik.adapters.vungle.VungleBannerAdapter
import com.velvovik.adapters.vungle.VungleFullscreenAd
import com.velvovik.adapters.vungle.VungleNativeAd
import com.velvovik.internal.content.nativead.NativeAdViewImpl
import com.velvovik.internal.content.screen.ScreenAd
import com.velvovik.sdk.AdType
import com.vungle.ads.internal.SdkState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Vungle units through the Vungle stand-in, in each format, and its bid token in a bid request. */
@RunWith(RobolectricTestRunner::class)
class MediationVungleTest {
    private val servers = ArrayList<backend.BackendServer>()
    /**
     * Shares BID_PORT with MediationBiddingTest, so it is stopped after every test, even one that
     * never started it.
     */
    private val bids = bidding.BidServer(MediationBiddingTest.BID_PORT)

    @After
    fun stop() {
        AdsHost.reset(servers)
        SdkState.reset()
        bids.stop()
    }

    /** A Vungle placement [unitId] under [key], with the app id [appId]; [extra] adds settings (a bidder's endpoint). */
    private fun unit(unitId: String, key: String, appId: String = "5e1a2b3c4d5e6f7a8b9c0d1e", label: String = unitId, extra: String = "") =
        "{\"id\": 1, \"net\": \"Vungle\", \"label\": \"$label\", \"settings\": " +
            "\"{$extra\\\"appid\\\": \\\"$appId\\\", \\\"$key\\\": \\\"$unitId\\\"}\"}"

    private fun manager(type: AdType, typeName: String, unit: String) = AdsHost.manager(servers, "vungle", type, typeName, unit)

    /**
     * The ad counts as shown once SdkState has a showing ad, and it is closed by closing that ad.
     */
    private fun showAndClose(activity: Activity, screenAd: ScreenAd) =
        AdsHost.showAndClose(activity, screenAd, { SdkState.getShowing() != null }, { SdkState.getShowing()!!.close() })

    @Test
    fun interstitialLoadsAndShows() {
        val (activity, manager) = manager(AdType.Interstitial, "Interstitial", unit("vungle_inter", "inter_id"))
        val screenAd = manager.placement!!.screenAd
        AppHost.runUntil { screenAd.currentAd2 is VungleFullscreenAd }

        showAndClose(activity, screenAd)
    }

    @Test
    fun rewardedGivesItsReward() {
        val (activity, manager) = manager(AdType.Rewarded, "Rewarded", unit("vungle_reward", "reward_id"))
        val rewarded = manager.placement!!.screenDisplay
        // Rewarded placements load as the same VungleFullscreenAd adapter as interstitials.
        AppHost.runUntil { rewarded.currentAd2 is VungleFullscreenAd }

        AdsHost.showRewardedAndClose(activity, rewarded, { SdkState.getShowing() != null }, { SdkState.getShowing()!!.close() })
    }

    @Test
    fun bannerLoads() {
        val (activity, _) = manager(AdType.Banner, "Banner", unit("vungle_banner", "banner_id"))
        // The cast fails the test if the banner loads as any other adapter.
        val banner = AdsHost.loadBanner(activity) as VungleBannerAdapter

        // Destroying it finishes Vungle's view, in a posted task (ViewRunnable, 5).
        val view = banner.bannerView!!
        // The banner view must hold content before destroy is called.
        assertTrue(view.childCount > 0)
        banner.destroy()
        // The removal runs in a posted task, so the test waits for the view to empty rather than
        // checking right after destroy.
        AppHost.runUntil { view.childCount == 0 }
    }

    @Test
    fun nativeAdLoads() {
        manager(AdType.Native, "Native", unit("vungle_native", "native_id"))
        val native = NativeAdViewImpl()
        native.loadAd(7)
        AppHost.runUntil { native.nativeAd != null }

        assertTrue(native.nativeAd is VungleNativeAd)
        assertEquals("Ad vungle_native", native.nativeAd!!.headline)
    }

    @Test
    fun bidRequestCarriesTheBidTokenAndTheBidsAdLoads() {
        bids.start()
        // unit places the endpoint at the start of the settings object, before appid.
        val endpoint = AdsHost.bidEndpoint()
        val (activity, manager) = manager(AdType.Interstitial, "Interstitial",
            unit("vungle_bid", "inter_id", label = "Bid_vungle", extra = endpoint))
        val screenAd = manager.placement!!.screenAd
        AppHost.runUntil { screenAd.currentAd2 is VungleFullscreenAd }

        // Exactly one bid request was sent, and it included the token "vungle_token_1".
        assertTrue(bids.requests.single().contains("vungle_token_1"))
        // The bid's 2.0 price is expected to become the ad's cost per mille.
        assertEquals(2.0, screenAd.currentAd2.costPerMille, 0.0)
        showAndClose(activity, screenAd)
    }

    @Test
    fun noFillAndInitFailureAreReportedWithTheirErrors() {
        val (_, manager) = manager(AdType.Interstitial, "Interstitial", unit("vungle_nofill", "inter_id"))
        // No fill is logged with the unit id and the error text.
        AppHost.runUntil { ShadowLog.getLogs().any { it.msg.contains("vungle_nofill: Failed: No advertisement available") } }
        assertTrue(manager.placement!!.screenAd.currentAd2 == null)

        // Clears the servers, SdkState and the log so the next case starts fresh and old messages
        // cannot match.
        AdsHost.reset(servers)
        SdkState.reset()
        ShadowLog.clear()
        // An app id of "app" is expected to fail initialization with an invalid app id message.
        manager(AdType.Interstitial, "Interstitial", unit("vungle_inter", "inter_id", appId = "app"))
        AppHost.runUntil { ShadowLog.getLogs().any { it.msg.contains("Invalid app id") } }
    }
}
