/*
 * Exercises ironSource in both directions. The SDK loads LevelPlay units and numeric demand-only
 * instances through its own adapters, and LevelPlay loads this SDK through a registered custom
 * network. Each test builds unit JSON, gets a manager from AdsHost.manager and waits until the
 * expected adapter class is the current ad. Full-screen shows are seen and closed through
 * FullScreenAds.getShowing. The rewarded and banner helpers take the expected class because
 * LevelPlay and demand-only units load as different adapters. The teardown resets SdkState,
 * empties AdapterRegistry and stops the bid server.
 */
package org.garvoto.mapmkpe

import android.app.Activity
import com.ironsource.mediationsdk.internal.CustomNetworkRegistry
import com.ironsource.mediationsdk.internal.FullScreenAds
import com.ironsource.mediationsdk.internal.SdkState
import com.maticoo.sdk.ad.interstitial.InterstitialAd
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayConfiguration
import com.unity3d.mediation.LevelPlayInitError
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener
import com.velvovik.adapters.ironsource.LevelPlayBannerAdapter
import com.velvovik.adapters.ironsource.LevelPlayInterstitialAdapter
import com.velvovik.adapters.ironsource.LevelPlayRewardedAdapter
import com.velvovik.adapters.ironsource.core.AdapterRegistry
import com.velvovik.adapters.ironsource.core.BridgeAdapter
import com.velvovik.adapters.ironsource.demand.IronSourceDemandOnlyAd
import com.velvovik.adapters.ironsource.demand.IronSourceDemandOnlyBannerAd
import com.velvovik.adapters.ironsource.demand.IronSourceInterstitialAd
import com.velvovik.internal.content.screen.ScreenAd
import com.velvovik.sdk.AdType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** ironSource units (LevelPlay and demand-only) through the LevelPlay stand-in, and LevelPlay loading this SDK. */
@RunWith(RobolectricTestRunner::class)
class MediationIronSourceTest {
    private val servers = ArrayList<backend.BackendServer>()
    private val bids = bidding.BidServer(MediationBiddingTest.BID_PORT)

    @After
    fun stop() {
        AdsHost.reset(servers)
        SdkState.reset()
        // A leftover BridgeAdapter entry from the custom-network test would fail the
        // empty-registry check in the core rewarded test.
        AdapterRegistry.registry.clear()
        bids.stop()
    }

    /**
     * An ironSource unit [unitId] under [key] (a number is a demand-only instance), with the app key
     * [appKey]; [extra] adds settings (a bidder's endpoint).
     */
    private fun unit(unitId: String, key: String, appKey: String = "85460dcd", label: String = unitId, extra: String = "") =
        "{\"id\": 14, \"net\": \"IronSource\", \"label\": \"$label\", \"settings\": " +
            "\"{$extra\\\"appid\\\": \\\"$appKey\\\", \\\"$key\\\": \\\"$unitId\\\"}\"}"

    private fun manager(type: AdType, typeName: String, unit: String) = AdsHost.manager(servers, "ironsource", type, typeName, unit)

    /**
     * An ad counts as shown when LevelPlay has a full-screen ad showing, and closing goes through
     * that showing ad.
     */
    private fun showAndClose(activity: Activity, screenAd: ScreenAd) =
        AdsHost.showAndClose(activity, screenAd, { FullScreenAds.getShowing() != null }, { FullScreenAds.getShowing()!!.close() })

    /** The rewarded ad of [unitId] shows and closes, and grants its reward. */
    private fun rewardedShowsWithItsReward(unitId: String, adClass: Class<*>) {
        val (activity, manager) = manager(AdType.Rewarded, "Rewarded", unit(unitId, "reward_id"))
        val rewarded = manager.placement!!.screenDisplay
        AppHost.runUntil { adClass.isInstance(rewarded.currentAd2) }

        AdsHost.showRewardedAndClose(activity, rewarded, { FullScreenAds.getShowing() != null }, { FullScreenAds.getShowing()!!.close() })
    }

    private fun bannerLoads(unitId: String, adClass: Class<*>) {
        val (activity, _) = manager(AdType.Banner, "Banner", unit(unitId, "banner_id"))
        assertTrue(adClass.isInstance(AdsHost.loadBanner(activity)))
    }

    @Test
    fun levelPlayInterstitialLoadsAndShows() {
        val (activity, manager) = manager(AdType.Interstitial, "Interstitial", unit("is_inter", "inter_id"))
        val screenAd = manager.placement!!.screenAd
        AppHost.runUntil { screenAd.currentAd2 is LevelPlayInterstitialAdapter }
        assertEquals("IronSource", screenAd.currentAd2.sourceName)

        showAndClose(activity, screenAd)
    }

    @Test
    fun bidWinsOverTheWaterfallAndLoadsIronSourcesOwnDemandFromItsMarkup() {
        // A bid unit and a plain waterfall unit of the same format compete, and the bid is
        // expected to win and load IronSourceInterstitialAd from its markup.
        val (activity, screenAd) = AdsHost.bidAgainstWaterfall(servers, bids, "ironsource",
            unit("is_bid", "inter_id", label = "Bid_ironsource", extra = AdsHost.bidEndpoint()), unit("is_inter", "inter_id"),
            IronSourceInterstitialAd::class.java)

        // The first bid request must carry the app key in its signal.
        assertTrue(bids.requests[0].contains("is:85460dcd:"))
        showAndClose(activity, screenAd)
    }

    @Test
    fun levelPlayRewardedGivesItsReward() = rewardedShowsWithItsReward("is_reward", LevelPlayRewardedAdapter::class.java)

    @Test
    fun levelPlayBannerLoads() = bannerLoads("is_banner", LevelPlayBannerAdapter::class.java)

    @Test
    fun demandOnlyInterstitialLoadsAndShows() {
        // unit("1001", "inter_id") gives the settings {\"appid\": \"85460dcd\", \"inter_id\":
        // \"1001\"}, and the numeric id leads to IronSourceDemandOnlyAd.
        val (activity, manager) = manager(AdType.Interstitial, "Interstitial", unit("1001", "inter_id"))
        val screenAd = manager.placement!!.screenAd
        AppHost.runUntil { screenAd.currentAd2 is IronSourceDemandOnlyAd }

        showAndClose(activity, screenAd)
    }

    @Test
    fun demandOnlyRewardedGivesItsReward() = rewardedShowsWithItsReward("1002", IronSourceDemandOnlyAd::class.java)

    @Test
    fun demandOnlyBannerLoads() = bannerLoads("1003", IronSourceDemandOnlyBannerAd::class.java)

    @Test
    fun noFillAndInitFailureAreReportedWithTheirErrors() {
        val (_, manager) = manager(AdType.Interstitial, "Interstitial", unit("is_nofill", "inter_id"))
        // The unit is_nofill gets no fill, which is seen in the log under its label.
        AppHost.runUntil { ShadowLog.getLogs().any { it.msg.contains("is_nofill: Failed: No Fill") } }
        assertTrue(manager.placement!!.screenAd.currentAd2 == null)

        AdsHost.reset(servers)
        SdkState.reset()
        ShadowLog.clear()
        // After a reset, the key "bad key" must produce an invalid-key error in the log.
        manager(AdType.Interstitial, "Interstitial", unit("is_inter", "inter_id", appKey = "bad key"))
        AppHost.runUntil { ShadowLog.getLogs().any { it.msg.contains("Invalid app key") } }
    }

    @Test
    fun coreRewardedLoadThatFailsReleasesTheBridgeWaitingOnItsUnit() {
        // The test expects a failed load under the Core_is label to leave no bridge waiting in
        // AdapterRegistry.
        manager(AdType.Rewarded, "Rewarded", unit("is_nofill", "reward_id", label = "Core_is"))
        AppHost.runUntil { ShadowLog.getLogs().any { it.msg.contains("Core_is: Failed: No Fill") } }
        assertTrue(AdapterRegistry.registry.isEmpty())
    }

    @Test
    fun levelPlayLoadsThisSdkThroughItsCustomNetworkFromTheWaterfall() {
        val activity = AdsHost.start(servers).get()
        AdsHost.closeAppOpenAd()
        val events = ArrayList<String>()
        // The test waits for the init event before it registers the custom network and loads, and
        // because "init" becomes events[0], the load result is read from events[1].
        LevelPlay.init(activity, LevelPlayInitRequest.Builder("85460dcd").build(), object : LevelPlayInitListener {
            override fun onInitSuccess(configuration: LevelPlayConfiguration) { events += "init" }
            override fun onInitFailed(error: LevelPlayInitError) {}
        })
        AppHost.runUntil { "init" in events }
        // The unit is_bridge is served by the SDK adapter named here as a string, and the network
        // name given here is what onAdLoaded reports as adNetwork.
        CustomNetworkRegistry.setCustomNetwork("is_bridge", "cas.ai", "com.velvovik.adapters.ironsource.core.CAS", "0.01")
        // The registry entry uses the same unit id as the LevelPlay ad below.
        AdapterRegistry.registry["is_bridge"] = BridgeAdapter(5, null)
        val ad = LevelPlayInterstitialAd("is_bridge")
        ad.setListener(object : LevelPlayInterstitialAdListener {
            override fun onAdLoaded(adInfo: LevelPlayAdInfo) { events += "loaded " + adInfo.adNetwork }
            override fun onAdLoadFailed(error: LevelPlayAdError) { events += "failed " + error.errorCode }
            override fun onAdInfoChanged(adInfo: LevelPlayAdInfo) {}
            override fun onAdDisplayed(adInfo: LevelPlayAdInfo) { events += "displayed" }
            override fun onAdDisplayFailed(error: LevelPlayAdError, adInfo: LevelPlayAdInfo) { events += "display failed" }
            override fun onAdClicked(adInfo: LevelPlayAdInfo) {}
            override fun onAdClosed(adInfo: LevelPlayAdInfo) { events += "closed" }
        })

        ad.loadAd()
        // A size above one means a load result, loaded or failed, has followed the init event.
        AppHost.runUntil { events.size > 1 }
        assertEquals("loaded cas.ai", events[1])
        ad.showAd(activity, null)
        // The Maticoo ad of this SDK's waterfall is on screen once its close is heard.
        AppHost.runUntil {
            // The close sits inside the polled block, so it is tried on every pass until LevelPlay
            // reports closed, and getAd must return the ad on each pass.
            InterstitialAd.getAd("inter_main")!!.close()
            "closed" in events
        }
    }
}
