/*
 * Runs Robolectric tests that load Mintegral units of each format through the app's ad manager,
 * with a bid flow and three failure cases. Each test builds a unit's JSON with unit and passes it
 * to AdsHost.manager. It then polls AppHost.runUntil until the expected adapter is the placement's
 * current ad or an expected log line appears. Full-screen tests show the ad and close it through
 * SdkState's showing ad. State is shared through the servers list and SdkState statics, so stop
 * resets both after every test.
 */
package org.garvoto.mapmkpe

import android.app.Activity
import com.mbridge.msdk.internal.SdkState
import com.velvovik.adapters.mintegral.MintegralSplash
import com.velvovik.adapters.mintegral.MintegralBanner
import com.velvovik.adapters.mintegral.MintegralInterstitial
import com.velvovik.adapters.mintegral.MintegralNativeAd
import com.velvovik.adapters.mintegral.MintegralRewardedAd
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

/** Mintegral units through the Mintegral stand-in, in each format, and bidding with its BidManager token. */
@RunWith(RobolectricTestRunner::class)
class MediationMintegralTest {
    private val servers = ArrayList<backend.BackendServer>()

    @After
    fun stop() {
        // Servers are reset first, then SdkState, whose static notices and showing ad would
        // otherwise carry over into the next test in the same runner.
        AdsHost.reset(servers)
        SdkState.reset()
    }

    /** A Mintegral unit [unitId] under [key] (its placement "p_[unitId]"), with the app id [appId]. */
    private fun unit(unitId: String, key: String, appId: String = "144002", label: String = unitId) =
        "{\"id\": 23, \"net\": \"Mintegral\", \"label\": \"$label\", \"settings\": " +
            "\"{\\\"appid\\\": \\\"$appId\\\", \\\"appkey\\\": \\\"7c22942b749fe6a6e361b675e96b3ee9\\\", " +
            "\\\"$key\\\": \\\"$unitId\\\", \\\"${key.removeSuffix("_id")}_placement\\\": \\\"p_$unitId\\\"}\"}"

    /**
     * Builds the app's manager for one ad type, keyed by "mintegral" and the given unit; each test
     * destructures the returned pair into the activity and the manager.
     */
    private fun manager(type: AdType, typeName: String, unit: String) = AdsHost.manager(servers, "mintegral", type, typeName, unit)

    /**
     * The ad counts as shown once SdkState reports a showing ad, and the close step calls close on
     * that same ad, so getShowing must not turn null between the two lambdas.
     */
    private fun showAndClose(activity: Activity, screenAd: ScreenAd) =
        AdsHost.showAndClose(activity, screenAd, { SdkState.getShowing() != null }, { SdkState.getShowing()!!.close() })

    @Test
    fun interstitialLoadsAndShows() {
        // unit("mtg_inter", "inter_id") puts inter_id "mtg_inter" and inter_placement
        // "p_mtg_inter" into the settings, because "_id" is stripped from the key before
        // "_placement" is added.
        val (activity, manager) = manager(AdType.Interstitial, "Interstitial", unit("mtg_inter", "inter_id"))
        val screenAd = manager.placement!!.screenAd
        // Loading is asynchronous, so the test polls until the screen ad's current ad is the
        // Mintegral interstitial adapter before showing it.
        AppHost.runUntil { screenAd.currentAd2 is MintegralInterstitial }

        showAndClose(activity, screenAd)
    }

    @Test
    fun rewardedGivesItsReward() {
        val (activity, manager) = manager(AdType.Rewarded, "Rewarded", unit("mtg_reward", "reward_id"))
        val rewarded = manager.placement!!.screenDisplay
        AppHost.runUntil { rewarded.currentAd2 is MintegralRewardedAd }

        // Mintegral's rewarded ad reports its show as shown (onAdShown), not as an impression, so
        // the app's listener gets no completion: the reward is granted on close all the same.
        val tracker = rewarded.tracker!!
        // Uses the same showing check and close call as showAndClose, but on the rewarded screen
        // display instead of an interstitial screen ad.
        AdsHost.showAndClose(activity, rewarded, { SdkState.getShowing() != null }, { SdkState.getShowing()!!.close() })
        // Masking with 4 keeps only that bit of the tracker's flags, so the other bits do not
        // matter: flags 5 mask to 4 and pass, while flags 3 mask to 0 and fail.
        assertEquals(4, tracker.shownFlags and 4)
    }

    @Test
    fun splashLoadsAndShowsAsTheAppOpenAd() {
        val (activity, manager) = manager(AdType.AppOpen, "AppOpen", unit("mtg_open", "appopen_id"))
        val appOpen = manager.appOpenAd!!
        AppHost.runUntil { appOpen.currentAd2 is MintegralSplash }

        showAndClose(activity, appOpen)
    }

    @Test
    fun bannerLoads() {
        val (activity, _) = manager(AdType.Banner, "Banner", unit("mtg_banner", "banner_id"))
        assertTrue(AdsHost.loadBanner(activity) is MintegralBanner)
    }

    @Test
    fun nativeAdLoads() {
        manager(AdType.Native, "Native", unit("mtg_native", "native_id"))
        val native = NativeAdViewImpl()
        native.loadAd(7)
        AppHost.runUntil { native.nativeAd != null }

        assertTrue(native.nativeAd is MintegralNativeAd)
        assertEquals("Ad mtg_native", native.nativeAd!!.headline)
        assertEquals("Install", native.nativeAd!!.callToAction)
    }

    @Test
    fun bidManagerTokenBidsAndItsAdLoadsFromTheTokenWhenItWins() {
        // The unit id carries "@2.5" and the label starts with "Bid_", which the later price and
        // win-notice checks rely on.
        val (activity, manager) = manager(AdType.Interstitial, "Interstitial",
            unit("mtg_bid@2.5", "inter_id", label = "Bid_mtg"))
        val screenAd = manager.placement!!.screenAd
        AppHost.runUntil { screenAd.currentAd2 is MintegralInterstitial }

        // The winning bid's price is expected to become the loaded ad's cost per mille, and the
        // zero delta demands exactly 2.5.
        assertEquals(2.5, screenAd.currentAd2.costPerMille, 0.0)
        // Comparing with a one-element list means exactly one notice was recorded: the win for
        // this unit id.
        assertEquals(listOf("win mtg_bid@2.5"), SdkState.notices)
        showAndClose(activity, screenAd)
    }

    @Test
    fun noFillInitFailureAndUnitWithoutBidAreReportedWithTheirErrors() {
        val (_, manager) = manager(AdType.Interstitial, "Interstitial", unit("mtg_nofill", "inter_id"))
        // The no-fill error shows up only in the log, so the wait is on a message naming the unit
        // and the error code.
        AppHost.runUntil { ShadowLog.getLogs().any { it.msg.contains("mtg_nofill: Failed: EXCEPTION_RETURN_EMPTY") } }
        // After the failed load the placement must hold no ad.
        assertTrue(manager.placement!!.screenAd.currentAd2 == null)

        // Each sub-case restarts with cleared servers, SDK state and logs, so a message left by
        // the previous case cannot satisfy the next wait.
        AdsHost.reset(servers)
        SdkState.reset()
        ShadowLog.clear()
        // The app id "app" replaces the default, and initialization is expected to fail with the
        // invalid app id or key message.
        manager(AdType.Interstitial, "Interstitial", unit("mtg_inter", "inter_id", appId = "app"))
        AppHost.runUntil { ShadowLog.getLogs().any { it.msg.contains("Invalid appId or appKey") } }

        AdsHost.reset(servers)
        SdkState.reset()
        ShadowLog.clear()
        // A "Bid_" label on a unit id without an "@price" suffix is expected to end in an
        // empty-return error logged with that label.
        manager(AdType.Interstitial, "Interstitial", unit("mtg_waterfall", "inter_id", label = "Bid_mtg"))
        AppHost.runUntil { ShadowLog.getLogs().any { it.msg.contains("Bid_mtg") && it.msg.contains("EXCEPTION_RETURN_EMPTY") } }
    }
}
