/*
 * Runs Robolectric tests of Talmevex banner, interstitial and rewarded units through the Talmevex
 * SDK against a local ad server on AD_PORT, and covers the SDK's interstitial UI, config cache and
 * event retries. start brings the server up before every test. stop tears down the servers, the ad
 * server, the SDK's static initialized flag and the event reporter. Full-screen ads open
 * AdActivity through an intent, so the helpers read that intent from the host activity, build the
 * activity with Robolectric and drive its views. Event checks count the JSON lines the server
 * recorded, filtered by action and slot.
 */
package org.garvoto.mapmkpe

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.talmevex.adsdk.R
import com.talmevex.adsdk.Talmevex
import com.talmevex.adsdk.ad.interstitial.base.CountDownButton
import com.talmevex.adsdk.api.AdActivity
import com.talmevex.adsdk.api.adview.MediaView
import com.talmevex.adsdk.base.config.TimeoutConfig
import com.talmevex.adsdk.controller.core.ConfigManager
import com.talmevex.adsdk.inner.events.EventReporter
import com.velvovik.adapters.talmevex.TalmevexAdAdapter
import com.velvovik.internal.content.screen.ScreenAd
import com.velvovik.sdk.AdType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/**
 * Talmevex units through the Talmevex SDK and its ad server stand-in (stubs/talmevex): each format
 * loads and shows, the native interstitial's countdown, clicks and close, the ad-options panel,
 * the SDK's cached config and its event queue.
 */
@RunWith(RobolectricTestRunner::class)
class MediationTalmevexTest {
    /**
     * Servers started by AdsHost for this test, shut down in stop.
     */
    private val servers = ArrayList<backend.BackendServer>()
    /**
     * A new ad server is created for each test instance on the fixed port, so it has to be stopped
     * after each test before the next one binds that port.
     */
    private val adServer = talmevex.AdServer(AD_PORT)

    @Before
    fun start() {
        // The server must be up before any manager is built, since loading starts as soon as the
        // manager exists.
        adServer.start()
    }

    @After
    fun stop() {
        AdsHost.reset(servers)
        // Stops the ad server so the next test can start its own on the same port.
        adServer.stop()
        // The SDK keeps its state in statics, which the test runner keeps between tests.
        Talmevex::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        // Switches the shared event reporter off so it is off when the next test begins.
        EventReporter.getInstance().enabled.set(false)
    }

    /** A Talmevex unit [unitId] under [key] of the app "tmx" ([unitId] is "tmx-..."). */
    private fun unit(unitId: String, key: String) =
        "{\"id\": 70, \"net\": \"Talmevex\", \"label\": \"$unitId\", \"settings\": " +
            "\"{\\\"appid\\\": \\\"tmx\\\", \\\"$key\\\": \\\"$unitId\\\"}\"}"

    private fun manager(type: AdType, typeName: String, unit: String) = AdsHost.manager(servers, "talmevex", type, typeName, unit)

    /** The ad activity that [activity] started to show its full-screen ad, created and resumed. */
    private fun adActivity(activity: Activity): ActivityController<AdActivity> {
        // Takes the next started activity off the host's queue, so a second call sees a later
        // intent or null.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AdActivity::class.java.name, intent.component!!.className)
        // setup creates, starts and resumes the ad activity so its views exist for the checks.
        return Robolectric.buildActivity(AdActivity::class.java, intent).setup()
    }

    /** Waits until the close button has counted down, and taps it. */
    private fun closeAfterCountdown(adActivity: Activity) {
        // Fails at once if the layout has no countdown button.
        val close = adActivity.findViewById<CountDownButton>(R.id.inter_count_down)!!
        // The button is clicked only after it is visible and has finished counting down.
        AppHost.runUntil { close.visibility == View.VISIBLE && close.countDownFinished }
        close.performClick()
        // Clicking the finished button must finish the ad activity.
        assertTrue(adActivity.isFinishing)
    }

    /**
     * Returns the ad activity that was shown, so callers can inspect its views after it has
     * closed.
     */
    private fun showAndClose(activity: Activity, screenAd: ScreenAd): Activity {
        var shown: Activity? = null
        // peekNextStartedActivity leaves the intent queued, so the close lambda's adActivity call
        // can still consume it.
        AdsHost.showAndClose(activity, screenAd, { shadowOf(activity).peekNextStartedActivity() != null },
            { shown = adActivity(activity).get(); closeAfterCountdown(shown!!) })
        return shown!!
    }

    /** The ad activity showing the loaded interstitial of slot [slot]. */
    private fun showInterstitial(slot: String): Activity {
        val (activity, manager) = manager(AdType.Interstitial, "Interstitial", unit(slot, "inter_id"))
        val screenAd = manager.placement!!.screenAd
        AppHost.runUntil { screenAd.currentAd2 is TalmevexAdAdapter }
        // Shows the ad without a close step, so the ad activity stays open for the caller to work
        // with its views.
        screenAd.showAd(activity, false)
        // Waits for the intent that starts the ad activity, then builds that activity from it.
        AppHost.runUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return adActivity(activity).get()
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        // The down time and event time are both now; the checks read only the action and
        // coordinates.
        val now = SystemClock.uptimeMillis()
        // Dispatches through the view's own touch handling rather than calling listeners, so the
        // view's tap-versus-drag logic runs.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    /** The events of [action] of slot [slot] (a later test's server may get an earlier test's retries). */
    private fun eventCount(action: String, slot: String, events: List<String> = adServer.events) =
        synchronized(events) { events.count { it.contains("\"action\":\"$action\"") && it.contains("\"pid\":\"$slot\"") } }

    @Test
    fun bannerLoadsAndShows() {
        val (activity, _) = manager(AdType.Banner, "Banner", unit("tmx-banner", "banner_id"))
        // Loading a banner through the host must yield the Talmevex adapter.
        assertTrue(AdsHost.loadBanner(activity) is TalmevexAdAdapter)
        // single() asserts exactly one ad request reached the server, and that it named this slot.
        assertTrue(adServer.adRequests.single().contains("\"slot_id\":\"tmx-banner\""))
    }

    @Test
    fun interstitialLoadsShowsCountsDownAndCloses() {
        // Sets the server's count_down setting to 2 for this test's interstitial.
        adServer.setting("count_down", 2)
        val (activity, manager) = manager(AdType.Interstitial, "Interstitial", unit("tmx-inter", "inter_id"))
        val screenAd = manager.placement!!.screenAd
        AppHost.runUntil { screenAd.currentAd2 is TalmevexAdAdapter }

        // The returned activity is already closed, but its views still hold the ad's title.
        val shown = showAndClose(activity, screenAd)
        assertEquals("Ad for tmx-inter", shown.findViewById<android.widget.TextView>(R.id.inter_title)!!.text.toString())
        // Show and close events reach the server asynchronously, so the test waits until it has
        // exactly one of each for this slot.
        AppHost.runUntil { eventCount("show", "tmx-inter") == 1 && eventCount("close", "tmx-inter") == 1 }
    }

    @Test
    fun rewardedGivesItsRewardAfterTheMinimumWatch() {
        // These server settings shape the rewarded ad, and the close step still waits out the
        // countdown before tapping.
        adServer.setting("skip_wait", false)
        adServer.setting("min_watch", 2)
        val (activity, manager) = manager(AdType.Rewarded, "Rewarded", unit("tmx-reward", "reward_id"))
        val rewarded = manager.placement!!.screenDisplay
        AppHost.runUntil { rewarded.currentAd2 is TalmevexAdAdapter }

        // The close lambda builds the ad activity from the started intent and waits out its
        // countdown before tapping close.
        AdsHost.showRewardedAndClose(activity, rewarded, { shadowOf(activity).peekNextStartedActivity() != null },
            { closeAfterCountdown(adActivity(activity).get()) })
    }

    @Test
    fun aTapOnTheMediaClicksAndADragDoesNot() {
        // Sets the server's click_mode setting before the interstitial is shown.
        adServer.setting("click_mode", 2)
        val adActivity = showInterstitial("tmx-click")
        val media = adActivity.findViewById<MediaView>(R.id.inter_media)!!

        // A press at (5, 5) that moves to and is released at (200, 5) is a 195-pixel drag, which
        // must open no landing page.
        touch(media, MotionEvent.ACTION_DOWN, 5f, 5f)
        touch(media, MotionEvent.ACTION_MOVE, 200f, 5f)
        touch(media, MotionEvent.ACTION_UP, 200f, 5f)
        // nextStartedActivity also consumes the queue, so the tap that follows is checked against
        // a fresh one.
        assertNull(shadowOf(adActivity).nextStartedActivity)

        // Pressed at (5, 5) and released at (6, 6), a one-pixel move, this touch is expected to
        // count as a tap.
        touch(media, MotionEvent.ACTION_DOWN, 5f, 5f)
        touch(media, MotionEvent.ACTION_UP, 6f, 6f)
        val landing = shadowOf(adActivity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, landing.action)
        // The landing intent is a VIEW of the click URL for this slot.
        assertTrue(landing.dataString!!.endsWith("/click?slot=tmx-click"))
        // The click event reaches the server asynchronously, so the test waits for exactly one.
        AppHost.runUntil { eventCount("click", "tmx-click") == 1 }
    }

    @Test
    fun adOptionsButtonOpensTheFeedbackPanelWhoseChoiceCopiesTheAdId() {
        val adActivity = showInterstitial("tmx-options")

        // The ad-options control is found by its tag inside the inter_ad_options container and
        // clicked directly.
        adActivity.findViewById<View>(R.id.inter_ad_options)!!.findViewWithTag<View>("ad_options_real_view")!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The panel text combines the advertiser and the slot.
        assertEquals("Ad by advertiser.test for tmx-options",
            dialog.findViewById<android.widget.TextView>(R.id.inter_option_tv_ad_info)!!.text.toString())
        // The copy choice must close the dialog and put "ad-" followed by the slot on the
        // clipboard.
        dialog.findViewById<View>(R.id.inter_option_btn_copy_ru_ad_marker)!!.performClick()
        assertFalse(dialog.isShowing)
        val clipboard = adActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("ad-tmx-options", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun configIsFetchedCachedReadBackWhenTheServerFailsAndDroppedOnAConfigError() {
        // This config sets ad_timeout to 7000, which getAdTimeout must return after the first
        // load.
        adServer.setConfig("{\"state\": 1, \"timeout\": {\"net_timeout\": 30000, \"ad_timeout\": 7000}}")
        val (_, manager) = manager(AdType.Interstitial, "Interstitial", unit("tmx-config", "inter_id"))
        AppHost.runUntil { manager.placement!!.screenAd.currentAd2 is TalmevexAdAdapter }
        assertEquals(7000L, ConfigManager.getAdTimeout())
        // Exactly one config request was made, and it carried the app id from the unit settings.
        assertTrue(adServer.configRequests.single().contains("app_id=tmx"))

        // A new start whose config request fails reads the cached config.
        TimeoutConfig.TimeoutConfigHolder.getInstance().adTimeout = 20000
        // Clearing the initialized flag lets initialize run again.
        Talmevex::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        // Makes the config request fail, so initialize has to fall back on what it has.
        adServer.failConfig(true)
        ConfigManager.getInstance().initialize()
        assertEquals(7000L, ConfigManager.getAdTimeout())

        // A config error (100 to 102) drops the cached config for the default one; others are not handled.
        assertFalse(ConfigManager.getInstance().handleErrorCode(7, "other"))
        assertTrue(ConfigManager.getInstance().handleErrorCode(101, "bad config"))
        // After the cache is dropped, the timeout reads 20000, the value put on the holder before
        // the restart.
        assertEquals(20000L, ConfigManager.getAdTimeout())
    }

    @Test
    fun eventsAreSentAndRetriedAsTheConfigSays() {
        // Three tries at most, no retry window: the load event is sent three times, then dropped.
        adServer.setConfig("{\"state\": 1, \"event\": {\"event_retry\": 3, \"event_exp\": 0}}")
        // Makes the server reject event requests, so the load event is never accepted.
        adServer.failEvents(100)
        val (_, manager) = manager(AdType.Interstitial, "Interstitial", unit("tmx-events", "inter_id"))
        AppHost.runUntil { manager.placement!!.screenAd.currentAd2 is TalmevexAdAdapter }
        // Counts tries in eventAttempts, which includes rejected requests, instead of the accepted
        // events list.
        AppHost.runUntil(15_000) { eventCount("load", "tmx-events", adServer.eventAttempts) == 3 }
        // The pause gives time for any further retry to arrive, so an unchanged count of 3 shows
        // the event was dropped after its third try.
        Thread.sleep(1500)
        assertEquals(3, eventCount("load", "tmx-events", adServer.eventAttempts))
        // No load event for this slot ever reached the accepted list.
        assertEquals(0, eventCount("load", "tmx-events"))
    }

    @Test
    fun noFillAndServerErrorReachTheAdapterMapped() {
        val (_, manager) = manager(AdType.Interstitial, "Interstitial", unit("tmx-nofill", "inter_id"))
        // No fill is mapped through the adapter and logged as "No Fill" for the slot.
        AppHost.runUntil { ShadowLog.getLogs().any { it.msg.contains("tmx-nofill: Failed: No Fill") } }
        assertNull(manager.placement!!.screenAd.currentAd2)

        // A server error is the SDK's internal error, with the Talmevex message.
        AdsHost.reset(servers)
        // The same ad server keeps running, and the slot tmx-error is expected to produce a server
        // error instead of no fill.
        manager(AdType.Interstitial, "Interstitial", unit("tmx-error", "inter_id"))
        AppHost.runUntil { ShadowLog.getLogs().any { it.msg.contains("tmx-error: Failed: Ad server error") } }
    }

    companion object {
        /** The port of the `talmevex_server_url` resource. */
        const val AD_PORT = 18083
    }
}
