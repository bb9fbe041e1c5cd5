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
                typeName: String, unit: String): Pair<MainActivity, com.velvovik.internal.mediation.MediationManagerImpl> {
        val activity = start(servers, configsWith(casId, listOf(unit), "\"$typeName\": [1.0]")).get()
        closeAppOpenAd()
        return activity to com.velvovik.sdk.android.CAS.buildManager().withCasId(casId).withAdTypes(type)
            .build(activity) as com.velvovik.internal.mediation.MediationManagerImpl
    }

    /** Waits for the app-open ad of the app's start, and closes it. */
    fun closeAppOpenAd() {
        AppHost.runUntil { ScreenAd.currentScreenAd != null }
        SplashAd.getAd("open_main")!!.close()
        AppHost.runUntil { ScreenAd.currentScreenAd == null }
        ServiceLocator.nextShowTime = 0
    }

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
