package org.garvoto.mapmkpe

import com.maticoo.sdk.ad.splash.SplashAd
import com.velvovik.internal.content.screen.ScreenAd
import com.velvovik.internal.services.ServiceLocator
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import org.robolectric.android.controller.ActivityController
import unnamed.ScreenHost

/**
 * The app with ads on: the backend stand-in with such a catalogue, and the SDK's config stand-in
 * (stubs/mediation/data: Maticoo units).
 */
object AdsHost {
    val CONFIGS: Path = Paths.get("stubs/mediation/data")

    /** Starts the stand-ins (kept in [servers] to stop) and the app, until its load screen is done. */
    fun start(servers: MutableList<backend.BackendServer>, configs: Path = CONFIGS): ActivityController<MainActivity> {
        servers += AppHost.backend(AppHost.dataWith(AppHost.catalogue(adsEnabled = true)))
        servers += backend.BackendServer(MediationInitTest.CONFIG_PORT, configs).start()
        val app = AppHost.launch()
        AppHost.runUntil { app.get().host.route != ScreenHost.LOAD_SCREEN }
        return app
    }

    /** Stops the stand-ins and forgets the app's and the SDK's state, which tests otherwise share. */
    fun reset(servers: List<backend.BackendServer>) {
        servers.forEach { it.stop() }
        unnamed.DataCache.data = null
        MainActivity.adManager = null
        AppHost.resetAdsSdk()
    }

    /** The app started with ads on, and a manager of CAS id [casId] whose one [unit] serves [type]. */
    fun manager(servers: MutableList<backend.BackendServer>, casId: String, type: com.velvovik.sdk.AdType,
                typeName: String, unit: String) = manager(servers, casId, type, listOf(unit), "\"$typeName\": [1.0]")

    /** The app started with ads on, and a manager of CAS id [casId] of [type] with [units] priced [prices]. */
    fun manager(servers: MutableList<backend.BackendServer>, casId: String, type: com.velvovik.sdk.AdType,
                units: List<String>, prices: String): Pair<MainActivity, com.velvovik.internal.mediation.MediationManagerImpl> {
        val activity = start(servers, configsWith(casId, units, prices)).get()
        closeAppOpenAd()
        return activity to com.velvovik.sdk.android.CAS.buildManager().withCasId(casId).withAdTypes(type)
            .build(activity) as com.velvovik.internal.mediation.MediationManagerImpl
    }

    /**
     * Shows [screenAd] until it and the network's ad are on screen ([onScreen]), closes the
     * network's ad with [close], and waits until no screen ad is shown.
     */
    fun showAndClose(activity: android.app.Activity, screenAd: ScreenAd, onScreen: () -> Boolean, close: () -> Unit) {
        screenAd.showAd(activity, false)
        AppHost.runUntil { ScreenAd.currentScreenAd == screenAd && onScreen() }
        close()
        AppHost.runUntil { ScreenAd.currentScreenAd == null }
    }

    /** Shows and closes the loaded [rewarded] ad: it completes before it closes, and grants its reward. */
    fun showRewardedAndClose(activity: android.app.Activity, rewarded: com.velvovik.internal.content.screen.RewardedScreenAd,
                             onScreen: () -> Boolean, close: () -> Unit) {
        val events = ArrayList<String>()
        (rewarded.content as com.velvovik.internal.content.screen.ScreenAdContent).callback = object : unnamed.CountdownShowListener {
            override fun onShown() {}
            override fun onClicked() {}
            override fun onClosed() { events += "closed" }
            override fun onShowFailed(message: String) {}
            override fun onComplete() { events += "complete" }
        }
        var tracker: com.velvovik.internal.content.CasContentAd? = null
        showAndClose(activity, rewarded, onScreen) { tracker = rewarded.tracker; close() }
        org.junit.Assert.assertEquals(listOf("complete", "closed"), events)
        org.junit.Assert.assertEquals(4, tracker!!.shownFlags and 4)
    }

    /** A banner view added to [activity] and loaded; the ad in it once it has one. */
    fun loadBanner(activity: MainActivity): Any? {
        val banner = unnamed.BannerAdLayout(activity)
        activity.addContentView(banner, android.widget.FrameLayout.LayoutParams(
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT))
        banner.loadAd()
        AppHost.runUntil { banner.childCount > 0 }
        return banner.controller.currentAd2
    }

    /**
     * The app, and the interstitial of CAS id [casId] once it holds an ad of [adClass]: the bidding
     * unit [bidUnit] (its bid server [bids], bidding 2.0) stands against the waterfall's [unit] at
     * 1.0, and wins at its price, after one bid request.
     */
    fun bidAgainstWaterfall(servers: MutableList<backend.BackendServer>, bids: bidding.BidServer, casId: String,
                            bidUnit: String, unit: String, adClass: Class<*>): Pair<MainActivity, ScreenAd> {
        bids.start()
        val (activity, manager) = manager(servers, casId, com.velvovik.sdk.AdType.Interstitial, listOf(bidUnit, unit),
            "\"Interstitial\": [0.5, 1.0]")
        val screenAd = manager.placement!!.screenAd
        AppHost.runUntil { adClass.isInstance(screenAd.currentAd2) }
        org.junit.Assert.assertEquals(1, bids.requests.size)
        org.junit.Assert.assertEquals(2.0, screenAd.currentAd2.costPerMille, 0.0)
        return activity to screenAd
    }

    /** Waits for the app-open ad of the app's start, and closes it. */
    fun closeAppOpenAd() {
        AppHost.runUntil { ScreenAd.currentScreenAd != null }
        SplashAd.getAd("open_main")!!.close()
        AppHost.runUntil { ScreenAd.currentScreenAd == null }
        ServiceLocator.nextShowTime = 0
    }

    /** A unit setting (escaped as the config nests it) naming the bid server stand-in's endpoint with [query]. */
    fun bidEndpoint(query: String = "price=2.0") =
        "\\\"endpoint\\\": \\\"http://127.0.0.1:${MediationBiddingTest.BID_PORT}/bid?$query\\\", "

    /** A Maticoo unit whose settings give [unitId] under [key]. */
    fun unit(unitId: String, key: String) =
        "{\"id\": 61, \"net\": \"Maticoo\", \"label\": \"$unitId\", \"settings\": " +
            "\"{\\\"appid\\\": \\\"${"a1".repeat(32)}\\\", \\\"$key\\\": \\\"$unitId\\\"}\"}"

    /** The app's own config, and the one of CAS id [casId] with [units] and [prices]. */
    fun configsWith(casId: String, units: List<String>, prices: String): Path {
        val dir = Files.createTempDirectory("configs")
        Files.copy(CONFIGS.resolve("org.garvoto.mapmkpe.json"), dir.resolve("org.garvoto.mapmkpe.json"))
        Files.writeString(dir.resolve("$casId.json"), "{\"units\": [${units.joinToString(",")}], \"prices\": {$prices}}")
        return dir
    }
}
