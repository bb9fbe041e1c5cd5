/*
 * Tests AppLovin units through the velvovik AppLovin adapters in every format, plus the reverse
 * path in which MAX loads this SDK as a custom network. Most tests build a one-unit manager with
 * AdsHost.manager under CAS id "applovin". They wait for currentAd2 to become the adapter's class,
 * then show and close it. The show-and-close helper takes two lambdas: one that says whether an ad
 * is showing and one that closes it. stop resets the servers, clears MediationRegistry and stops
 * the bid server, so that registrations and bids do not carry over between tests.
 */
package org.garvoto.mapmkpe

import android.app.Activity
import android.os.Bundle
import com.applovin.adview.AppLovinInterstitialAdDialog
import com.applovin.impl.mediation.MediationRegistry
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinSdk
import com.maticoo.sdk.ad.interstitial.InterstitialAd
import com.velvovik.adapters.applovin.BannerAd2
import com.velvovik.adapters.applovin.FullscreenAd
import com.velvovik.adapters.applovin.NativeAd2
import com.velvovik.adapters.applovin.core.CoreMediationAdapter
import com.velvovik.adapters.applovin.demand.InterstitialAdapter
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

/** AppLovin units, loaded through the AppLovin MAX stand-in, and MAX loading this SDK through its bridge. */
@RunWith(RobolectricTestRunner::class)
class MediationAppLovinTest {
    private val servers = ArrayList<backend.BackendServer>()
    /**
     * Bid server on the port shared with MediationBiddingTest. This test hands it to
     * AdsHost.bidAgainstWaterfall, and stop always stops it.
     */
    private val bids = bidding.BidServer(MediationBiddingTest.BID_PORT)

    @After
    fun stop() {
        AdsHost.reset(servers)
        MediationRegistry.clear()
        bids.stop()
    }

    /** An AppLovin unit: MAX ad unit [unitId] under [key], with the SDK key [sdkKey]; [extra] adds settings (a bidder's endpoint). */
    private fun unit(unitId: String, key: String, sdkKey: String = "k".repeat(86), label: String = unitId, extra: String = "") =
        "{\"id\": 5, \"net\": \"AppLovin\", \"label\": \"$label\", \"settings\": " +
            "\"{$extra\\\"appid\\\": \\\"$sdkKey\\\", \\\"$key\\\": \\\"$unitId\\\"}\"}"

    /**
     * Builds a manager of the given type under CAS id "applovin" that has only this unit.
     */
    private fun manager(type: AdType, typeName: String, unit: String) = AdsHost.manager(servers, "applovin", type, typeName, unit)

    /**
     * Checks for and closes the ad through MaxFullscreenAdImpl's currently showing ad, which is
     * how MAX-loaded full-screen ads appear here.
     */
    private fun showAndClose(activity: Activity, screenAd: ScreenAd) =
        AdsHost.showAndClose(activity, screenAd, { MaxFullscreenAdImpl.getShowing() != null }, { MaxFullscreenAdImpl.getShowing()!!.close() })

    @Test
    fun interstitialLoadsThroughMaxAndShows() {
        val (activity, manager) = manager(AdType.Interstitial, "Interstitial", unit("max_inter", "inter_id"))
        val screenAd = manager.placement!!.screenAd
        // FullscreenAd is the adapter's class for MAX full-screen ads, so this waits for the MAX
        // unit itself rather than any ad.
        AppHost.runUntil { screenAd.currentAd2 is FullscreenAd }

        showAndClose(activity, screenAd)
    }

    @Test
    fun bidWinsOverTheWaterfallAndLoadsAppLovinsOwnDemandFromItsToken() {
        // A bid unit with the test bid endpoint competes against the waterfall unit max_inter.
        // InterstitialAdapter is the class the winning ad is expected to load through.
        val (activity, screenAd) = AdsHost.bidAgainstWaterfall(servers, bids, "applovin",
            unit("al_bid", "inter_id", label = "Bid_applovin", extra = AdsHost.bidEndpoint()), unit("max_inter", "inter_id"),
            InterstitialAdapter::class.java)

        // The bid request must carry the AppLovin token text. Its run of k's matches the default
        // all-k SDK key.
        assertTrue(bids.requests[0].contains("applovin:kkkkkkkk:"))
        // The winning bid shows as AppLovin's own interstitial dialog, not through MAX, so it is
        // checked for and closed through AppLovinInterstitialAdDialog.
        AdsHost.showAndClose(activity, screenAd, { AppLovinInterstitialAdDialog.getShowing() != null },
            { AppLovinInterstitialAdDialog.getShowing()!!.close() })
    }

    @Test
    fun rewardedThroughMaxGivesItsReward() {
        val (activity, manager) = manager(AdType.Rewarded, "Rewarded", unit("max_reward", "reward_id"))
        val rewarded = manager.placement!!.screenDisplay
        AppHost.runUntil { rewarded.currentAd2 is FullscreenAd }

        AdsHost.showRewardedAndClose(activity, rewarded, { MaxFullscreenAdImpl.getShowing() != null }, { MaxFullscreenAdImpl.getShowing()!!.close() })
    }

    @Test
    fun appOpenAdLoadsThroughMaxAndShows() {
        val (activity, manager) = manager(AdType.AppOpen, "AppOpen", unit("max_open", "appopen_id"))
        val appOpen = manager.appOpenAd!!
        // The app-open ad is also served through FullscreenAd, and it is shown and closed the same
        // way as the interstitial.
        AppHost.runUntil { appOpen.currentAd2 is FullscreenAd }

        showAndClose(activity, appOpen)
    }

    @Test
    fun bannerLoadsThroughMax() {
        val (activity, _) = manager(AdType.Banner, "Banner", unit("max_banner", "banner_id"))
        assertTrue(AdsHost.loadBanner(activity) is BannerAd2)
    }

    @Test
    fun nativeAdLoadsThroughMax() {
        manager(AdType.Native, "Native", unit("max_native", "native_id"))
        val native = NativeAdViewImpl()
        // The native view loads by itself once a Native manager exists, without a reference to the
        // manager.
        native.loadAd(7)
        AppHost.runUntil { native.nativeAd != null }

        assertTrue(native.nativeAd is NativeAd2)
        // The headline is "Ad " followed by the unit id, which ties the loaded native ad to
        // max_native.
        assertEquals("Ad max_native", native.nativeAd!!.headline)
    }

    @Test
    fun maxNoFillAndInitFailureAreReportedWithTheirErrors() {
        val (_, manager) = manager(AdType.Interstitial, "Interstitial", unit("max_nofill", "inter_id"))
        // A no-fill result is logged with the unit id and the network's error text, and leaves no
        // ad loaded.
        AppHost.runUntil { ShadowLog.getLogs().any { it.msg.contains("max_nofill: Failed: No Fill") } }
        assertTrue(manager.placement!!.screenAd.currentAd2 == null)

        // Tears the first setup down before the second manager, because this test starts two of
        // them in a row.
        AdsHost.reset(servers)
        ShadowLog.clear()
        manager(AdType.Interstitial, "Interstitial", unit("max_inter", "inter_id", sdkKey = "short"))
        AppHost.runUntil { ShadowLog.getLogs().any { it.msg.contains("Invalid SDK key") } }
    }

    @Test
    fun maxLoadsThisSdkThroughTheBridgeFromItsWaterfall() {
        val activity = AdsHost.start(servers).get()
        AdsHost.closeAppOpenAd()
        // Registers CoreMediationAdapter as the MAX custom network "max_bridge", so that MAX loads
        // its ad through this SDK.
        MediationRegistry.setCustomNetwork("max_bridge", CoreMediationAdapter::class.java.name, "1.0", Bundle())
        val events = ArrayList<String>()
        val maxAd = MaxFullscreenAdImpl("max_bridge", MaxAdFormat.INTERSTITIAL, { activity }, "INTER",
            AppLovinSdk.getInstance(activity).a(), activity)
        // Records each MAX callback in order. Clicks and display failures are ignored, so only
        // load, display and hide reach the list.
        maxAd.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) { events += "loaded " + ad.networkName }
            override fun onAdDisplayed(ad: MaxAd) { events += "displayed" }
            override fun onAdHidden(ad: MaxAd) { events += "hidden" }
            override fun onAdClicked(ad: MaxAd) {}
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) { events += "failed " + error.code }
            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
        })

        maxAd.loadAd()
        AppHost.runUntil { events.isNotEmpty() }
        // MAX reports this SDK's adapter class name as the network of the loaded ad.
        assertEquals("loaded CoreMediationAdapter", events[0])
        maxAd.showAd(null, null, activity)
        AppHost.runUntil { "displayed" in events }
        // The bridge shows the app's own interstitial "inter_main", so closing it through the
        // Maticoo lookup must lead MAX to report hidden.
        InterstitialAd.getAd("inter_main")!!.close()
        AppHost.runUntil { "hidden" in events }
        assertEquals(listOf("loaded CoreMediationAdapter", "displayed", "hidden"), events)
    }
}
