/*
 * Drives the app's full-screen ad flows under Robolectric, from launch with ads turned on. Each
 * test starts MainActivity through AdsHost, or builds a manager with CAS.buildManager. It then
 * waits with AppHost.runUntil for the asynchronous load or display to happen. It closes the ad on
 * screen through the network SDK's static getAd lookup by unit id. Finally it checks
 * ScreenAd.currentScreenAd, the ServiceLocator counters, the listener events or the log. Every
 * backend server a test starts goes into servers, so that stop can shut it down before the next
 * test.
 */
package org.garvoto.mapmkpe

import com.maticoo.sdk.ad.interstitial.InterstitialAd
import com.maticoo.sdk.ad.splash.SplashAd
import com.maticoo.sdk.ad.video.RewardedVideoAd
import com.velvovik.internal.content.screen.ScreenAd
import com.velvovik.internal.content.screen.ScreenAdContent
import com.velvovik.internal.mediation.MediationManagerImpl
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.sdk.AdType
import com.velvovik.sdk.android.CAS
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import unnamed.CountdownShowListener
import unnamed.ScreenHost

/**
 * The app's full-screen ads from its start with ads on: the SDK's config (stubs/mediation/data)
 * makes Maticoo waterfalls, whose first interstitial unit has no fill.
 */
@RunWith(RobolectricTestRunner::class)
class MediationAdsTest {
    /**
     * Servers started during a test. AdsHost.reset in stop shuts these down, so a server that is
     * started but not added here stays up into the next test.
     */
    private val servers = ArrayList<backend.BackendServer>()
    /**
     * Controller of the launched activity. It is lateinit and is set either by startWithAds or
     * directly by a test that launches the app itself. A test needs it to pause the activity.
     */
    private lateinit var app: org.robolectric.android.controller.ActivityController<MainActivity>

    @After
    fun stop() {
        AdsHost.reset(servers)
    }

    /**
     * Starts the app with the given config directory, which defaults to AdsHost.CONFIGS, and keeps
     * the controller in app. It returns the created activity.
     */
    private fun startWithAds(configs: java.nio.file.Path = AdsHost.CONFIGS): MainActivity {
        app = AdsHost.start(servers, configs)
        return app.get()
    }

    private fun closeAppOpenAd() = AdsHost.closeAppOpenAd()

    private fun unit(unitId: String, key: String) = AdsHost.unit(unitId, key)

    private fun configsWith(casId: String, units: List<String>, prices: String) = AdsHost.configsWith(casId, units, prices)

    /**
     * Appends one string per callback, in the order the callbacks arrive, so a test can assert the
     * exact sequence. A show failure is stored as "failed: " followed by its message.
     */
    private fun recorder(events: MutableList<String>) = object : CountdownShowListener {
        override fun onShown() { events += "shown" }
        override fun onClicked() { events += "clicked" }
        override fun onClosed() { events += "closed" }
        override fun onShowFailed(message: String) { events += "failed: $message" }
        override fun onComplete() { events += "complete" }
    }

    @Test
    fun appOpenAdShowsOnceLoadedAndItsImpressionPays() {
        val activity = startWithAds()
        val manager = MainActivity.adManager as MediationManagerImpl

        // Nothing calls show here: the test only waits until an ad is on screen, and then checks
        // that it is the manager's app-open ad.
        AppHost.runUntil { ScreenAd.currentScreenAd != null }

        assertTrue(activity.appOpenShown)
        assertEquals(manager.appOpenAd, ScreenAd.currentScreenAd)
        assertEquals(1, ServiceLocator.impressionCount)
        assertEquals(2000L, ServiceLocator.impressionRevenue)
        // Closing the splash and waiting for the screen to clear leaves no ad showing when stop
        // tears the servers down.
        SplashAd.getAd("open_main")!!.close()
        AppHost.runUntil { ScreenAd.currentScreenAd == null }
    }

    @Test
    fun appOpenAdWithoutFillLetsTheAppGoOnOnce() {
        // Builds a config for CAS id "openfail" that has a single app-open unit with no fill,
        // priced 2.0.
        val configs = configsWith("openfail", listOf(unit("open_nofill", "appopen_id")), "\"AppOpen\": [2.0]")
        // The servers are started by hand, not through startWithAds, so that the app launches with
        // this config. Both still go into servers so they are torn down.
        servers += AppHost.backend()
        servers += backend.BackendServer(MediationInitTest.CONFIG_PORT, configs).start()
        app = AppHost.launch()
        val activity = app.get()
        // Waits until the app has left its load screen before the manager under test is built.
        AppHost.runUntil { activity.host.route != ScreenHost.LOAD_SCREEN }
        // The app is not in front (not ready for an app-open ad) when the ad fails to load.
        app.pause()
        var completions = 0

        // As the load screen builds it, with the completion listener that lets the app go on.
        val manager = CAS.buildManager().withCasId("openfail").withAdTypes(AdType.AppOpen)
            .withCompletionListener { completions++ }.build(activity) as MediationManagerImpl
        // continued turns true once a completion has let the app go on.
        AppHost.runUntil { activity.continued }

        // Once for the initialization, once as the app-open ad failed to load.
        assertEquals(2, completions)
        assertFalse(activity.appOpenShown)
        // The app's callback is dropped after the first result, so a later failure goes on no more.
        assertNull((manager.appOpenAd!!.content as ScreenAdContent).appOpenCallback)
    }

    @Test
    fun interstitialFallsThroughToTheSecondUnitAndShowsThroughThePlacement() {
        val activity = startWithAds()
        // The placement is nullable, so the test asserts with !! that the started app's manager
        // has one.
        val placement = (MainActivity.adManager as MediationManagerImpl).placement!!
        closeAppOpenAd()
        // The first interstitial unit has no fill, so the ad that is ready must come from the next
        // unit in the waterfall.
        AppHost.runUntil { placement.screenAd.currentAd2 != null }
        assertEquals("inter_main", placement.screenAd.currentAd2.unitId)

        placement.show(activity)
        AppHost.runUntil { ScreenAd.currentScreenAd == placement.screenAd }
        // The interstitial is closed through the Maticoo SDK's static lookup, under the unit id
        // that was just asserted.
        InterstitialAd.getAd("inter_main")!!.close()
        AppHost.runUntil { ScreenAd.currentScreenAd == null }

        // Dismissed: the next show must wait for the minimum interval, even with an ad ready.
        assertTrue(ServiceLocator.nextShowTime > System.currentTimeMillis())
        // Loads again so that an ad is ready. The refused show that follows is then due to the
        // interval alone, not to a missing ad.
        placement.screenAd.loadAd(5)
        AppHost.runUntil { placement.screenAd.currentAd2 != null }
        // The log is cleared so that the "Show Failed" and "Ad will be available in" checks see
        // only this show attempt.
        ShadowLog.clear()
        placement.show(activity)
        AppHost.runUntil { ShadowLog.getLogs().any { it.msg.contains("Show Failed") } }
        assertNull(ScreenAd.currentScreenAd)
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("Ad will be available in") })
    }

    @Test
    fun rewardedAdGivesItsRewardWhenWatchedToTheEnd() {
        val activity = startWithAds()
        // Closes the app-open ad first, so that the rewarded ad can become currentScreenAd.
        closeAppOpenAd()
        val manager = CAS.buildManager().withCasId(activity.packageName).withAdTypes(AdType.Rewarded)
            .build(activity) as MediationManagerImpl
        // screenDisplay is the rewarded ad of this manager's placement.
        val rewarded = manager.placement!!.screenDisplay
        AppHost.runUntil { rewarded.currentAd2 != null }
        val events = ArrayList<String>()
        (rewarded.content as ScreenAdContent).callback = recorder(events)

        rewarded.showAd(activity, false)
        AppHost.runUntil { ScreenAd.currentScreenAd == rewarded }
        AppHost.runUntil { "shown" in events }
        // The tracker is captured while the impression is live. After the reload below,
        // rewarded.tracker points to a new tracker.
        val tracker = rewarded.tracker!!
        RewardedVideoAd.getAd("reward_main")!!.close()
        AppHost.runUntil { ScreenAd.currentScreenAd == null }

        assertEquals(listOf("shown", "complete", "closed"), events)
        // Flag 4 on the impression's tracker: the user earned the reward.
        assertEquals(4, tracker.shownFlags and 4)

        // The next ad, dismissed without a shown callback, earns nothing for the last impression.
        rewarded.loadAd(6)
        // Waits both for a loaded ad and for a tracker different from the previous one. That way
        // the check below looks at the new impression, not at the rewarded one.
        AppHost.runUntil { rewarded.currentAd2 != null && rewarded.tracker !== tracker }
        val next = rewarded.tracker!!
        // Calls onDismissed directly, without any show or shown callback, to test the reward path
        // when the ad was never watched.
        rewarded.onDismissed(rewarded.currentAd2)
        assertEquals(0, next.shownFlags and 4)
    }

    @Test
    fun rewardedAdWithoutFillFallsBackToAnInterstitial() {
        // The rewarded unit reward_nofill gets no fill, so the only ad that can load for the
        // rewarded slot is the interstitial unit inter_fb.
        val configs = configsWith(
            "fallback", listOf(unit("reward_nofill", "reward_id"), unit("inter_fb", "inter_id")),
            "\"Rewarded\": [2.0, 0], \"Interstitial\": [0, 1.0]",
        )
        val activity = startWithAds(configs)

        val manager = CAS.buildManager().withCasId("fallback").withAdTypes(AdType.Rewarded)
            .build(activity) as MediationManagerImpl
        val rewarded = manager.placement!!.screenDisplay
        AppHost.runUntil { rewarded.currentAd2 != null }

        // The rewarded slot holds the interstitial unit's ad, and it has stopped loading.
        assertEquals("inter_fb", rewarded.currentAd2.unitId)
        assertEquals(1, rewarded.state)
        assertFalse(rewarded.isLoading)
    }
}
