/*
 * Covers both directions of Google mediation. The SDK loads Google units in five formats through
 * its Google adapters, and Google Mobile Ads loads this SDK through CASBridge as a custom event.
 * Units are JSON strings handed with an ad type to AdsHost.manager, and each test waits on the
 * looper until the expected adapter class is the current ad before it shows, reads or destroys
 * that ad. Full-screen shows are detected and ended through FullScreenAd.getShowing. The teardown
 * clears registered custom events and stops the bid server, because the bridge and bidder tests
 * leave them behind.
 */
package org.garvoto.mapmkpe

import android.app.Activity
import android.os.Bundle
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.internal.FullScreenAd
import com.google.android.gms.ads.internal.MediationRegistry
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.maticoo.sdk.ad.interstitial.InterstitialAd
import com.velvovik.adapters.google.AppOpenAdapter
import com.velvovik.adapters.google.BannerAdapter
import com.velvovik.adapters.google.GoogleNativeAd
import com.velvovik.adapters.google.InterstitialAdapter
import com.velvovik.adapters.google.RewardedAdapter
import com.velvovik.adapters.google.core.AdapterUtils
import com.velvovik.adapters.google.core.BridgeAdListener
import com.velvovik.adapters.google.core.BridgeParcelable
import com.velvovik.adapters.google.core.CASBridge
import com.velvovik.internal.content.nativead.NativeAdViewImpl
import com.velvovik.internal.content.screen.ScreenAd
import com.velvovik.sdk.AdType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Google units, loaded through the Google Mobile Ads stand-in, and Google loading this SDK through its bridge. */
@RunWith(RobolectricTestRunner::class)
class MediationGoogleTest {
    private val servers = ArrayList<backend.BackendServer>()
    private val bids = bidding.BidServer(MediationBiddingTest.BID_PORT)

    @After
    fun stop() {
        AdsHost.reset(servers)
        MediationRegistry.clear()
        bids.stop()
    }

    /** A Google unit [unitId] under [key]; [extra] adds settings (a bidder's endpoint). */
    private fun unit(unitId: String, key: String, label: String = unitId, extra: String = "") =
        "{\"id\": 0, \"net\": \"Google\", \"label\": \"$label\", \"settings\": " +
            "\"{$extra\\\"$key\\\": \\\"$unitId\\\"}\"}"

    private fun manager(type: AdType, typeName: String, unit: String) = AdsHost.manager(servers, "google", type, typeName, unit)

    /**
     * An ad counts as shown when Google has a full-screen ad showing, and closing goes through
     * that same showing ad.
     */
    private fun showAndClose(activity: Activity, screenAd: ScreenAd) =
        AdsHost.showAndClose(activity, screenAd, { FullScreenAd.getShowing() != null }, { FullScreenAd.getShowing()!!.close() })

    @Test
    fun interstitialLoadsThroughGoogleAndShows() {
        // unit("gma_inter", "inter_id") gives the label gma_inter and the escaped settings
        // {\"inter_id\": \"gma_inter\"}.
        val (activity, manager) = manager(AdType.Interstitial, "Interstitial", unit("gma_inter", "inter_id"))
        val screenAd = manager.placement!!.screenAd
        AppHost.runUntil { screenAd.currentAd2 is InterstitialAdapter }

        showAndClose(activity, screenAd)
    }

    @Test
    fun rewardedThroughGoogleGivesItsReward() {
        val (activity, manager) = manager(AdType.Rewarded, "Rewarded", unit("gma_reward", "reward_id"))
        val rewarded = manager.placement!!.screenDisplay
        AppHost.runUntil { rewarded.currentAd2 is RewardedAdapter }

        // Rewarded ads use the same presence check and close as the other full-screen ads.
        AdsHost.showRewardedAndClose(activity, rewarded, { FullScreenAd.getShowing() != null }, { FullScreenAd.getShowing()!!.close() })
    }

    @Test
    fun appOpenAdLoadsThroughGoogleAndShows() {
        val (activity, manager) = manager(AdType.AppOpen, "AppOpen", unit("gma_open", "appopen_id"))
        val appOpen = manager.appOpenAd!!
        AppHost.runUntil { appOpen.currentAd2 is AppOpenAdapter }

        showAndClose(activity, appOpen)
    }

    @Test
    fun bannerLoadsThroughGoogle() {
        val (activity, _) = manager(AdType.Banner, "Banner", unit("gma_banner", "banner_id"))
        val banner = AdsHost.loadBanner(activity)
        assertTrue(banner is BannerAdapter)

        // Destroying the SDK's banner destroys Google's view, in a posted task (ActionRunnable2, 1).
        val adView = (banner as BannerAdapter).adView
        assertTrue(adView.childCount > 0)
        banner.destroy()
        // Checking childCount right after destroy would fail, because only a later looper run
        // empties the view.
        AppHost.runUntil { adView.childCount == 0 }
    }

    @Test
    fun nativeAdLoadsThroughGoogle() {
        manager(AdType.Native, "Native", unit("gma_native", "native_id"))
        val native = NativeAdViewImpl()
        native.loadAd(7)
        AppHost.runUntil { native.nativeAd != null }

        assertTrue(native.nativeAd is GoogleNativeAd)
        // The expected headline is "Ad " followed by the unit id.
        assertEquals("Ad gma_native", native.nativeAd!!.headline)
    }

    @Test
    fun googleBidderSendsItsQueryInfoAsTheSignal() {
        // The bid server runs before the manager is built, since the bidder unit's endpoint points
        // at it.
        bids.start()
        val endpoint = AdsHost.bidEndpoint()
        val (_, manager) = manager(AdType.Interstitial, "Interstitial",
            unit("gma_bid", "inter_id", label = "Bid_google", extra = endpoint))
        val screenAd = manager.placement!!.screenAd
        AppHost.runUntil { screenAd.currentAd2 is InterstitialAdapter }

        // single() also requires exactly one bid request, and its body must hold the query info
        // tagged with the format.
        assertTrue(bids.requests.single().contains("gma:INTERSTITIAL"))
    }

    @Test
    fun googleNoFillAndInitFailureAreReportedWithTheirErrors() {
        val (_, manager) = manager(AdType.Interstitial, "Interstitial", unit("gma_nofill", "inter_id"))
        // The unit id gma_nofill gets no fill, and the test sees this only through the log line
        // that names its label.
        AppHost.runUntil { ShadowLog.getLogs().any { it.msg.contains("gma_nofill: Failed: No Fill") } }
        assertTrue(manager.placement!!.screenAd.currentAd2 == null)

        // The second half starts over: the servers are reset, the log is cleared and the app id
        // meta-data is removed from the package info, so the next start lacks it.
        AdsHost.reset(servers)
        ShadowLog.clear()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData
            .remove("com.google.android.gms.ads.APPLICATION_ID")
        manager(AdType.Interstitial, "Interstitial", unit("gma_inter", "inter_id"))
        AppHost.runUntil { ShadowLog.getLogs().any { it.msg.contains("application ID") } }
    }

    @Test
    fun googleLoadsThisSdkThroughTheBridgeFromItsWaterfall() {
        val activity = AdsHost.start(servers).get()
        AdsHost.closeAppOpenAd()
        // Maps the unit id gma_bridge to CASBridge, which the assertion below expects to be the
        // adapter that serves the load.
        MediationRegistry.setCustomEvent("gma_bridge", CASBridge::class.java.name, "0.01", "")
        // A pending listener gets a new request id and is stored under it, and the parcelable
        // below carries that same id under "cas_core".
        val bridge = BridgeAdListener(AdapterUtils.requestIdCounter.incrementAndGet(), 5, null)
        AdapterUtils.pendingBridges[bridge.requestId] = bridge
        val extras = Bundle()
        extras.putParcelable("cas_core", BridgeParcelable(bridge.requestId, null))
        val events = ArrayList<String>()
        var loaded: com.google.android.gms.ads.interstitial.InterstitialAd? = null

        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, "gma_bridge",
            AdRequest.Builder().addNetworkExtrasBundle(CASBridge::class.java, extras).build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: Any?) {
                    // The ad is kept so it can be shown later, and the event records the adapter
                    // class that served it.
                    loaded = ad as com.google.android.gms.ads.interstitial.InterstitialAd
                    events += "loaded " + ad.responseInfo.mediationAdapterClassName
                }
                override fun onAdFailedToLoad(error: LoadAdError) { events += "failed " + error.code }
            })
        // Any first event ends the wait, and the assertion then requires it to be a load by
        // CASBridge rather than a failure code.
        AppHost.runUntil { events.isNotEmpty() }
        assertEquals("loaded " + CASBridge::class.java.name, events[0])
        // The content callback is set before show so that no show event is missed.
        loaded!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() { events += "showed" }
            override fun onAdImpression() { events += "impression" }
            override fun onAdDismissedFullScreenContent() { events += "dismissed" }
        })
        loaded!!.show(activity)
        AppHost.runUntil { "impression" in events }
        // This SDK's shown ad opens Google's (AdOpenedCallbackTask, 3).
        AppHost.runUntil { "showed" in events }
        // Google's dismissal is awaited only after the SDK's own Maticoo ad, inter_main, is
        // closed.
        InterstitialAd.getAd("inter_main")!!.close()
        AppHost.runUntil { "dismissed" in events }
    }
}
