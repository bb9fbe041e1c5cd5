package org.garvoto.mapmkpe

import android.os.Looper
import backend.BackendServer
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Runs the app as its host would: the backend stand-in on the configured port, then MainActivity. */
object AppHost {
    const val PORT = 18080

    init {
        // The stand-ins stop and start again on the same ports between tests: a pooled keep-alive
        // connection to one stopped before would be reused and fail.
        System.setProperty("http.keepAlive", "false")
    }
    val DATA: Path = Paths.get("stubs/backend/data")

    fun backend(data: Path = DATA): BackendServer = BackendServer(PORT, data).start()

    /** A copy of the stand-in's data whose catalogue is [catalogue]. */
    fun dataWith(catalogue: String): Path {
        val dir = Files.createTempDirectory("backend")
        Files.writeString(dir.resolve("catalogue.json"), catalogue)
        return dir
    }

    fun catalogue(adsEnabled: Boolean = false, forceUpdate: Boolean = false, versionCode: Int = 500): String =
        Files.readString(DATA.resolve("catalogue.json"))
            .replace("\"ads\": {\"enable\": false}", "\"ads\": {\"enable\": $adsEnabled}")
            .replace(
                "\"force_update\": {\"enable\": false, \"version_code\": 500}",
                "\"force_update\": {\"enable\": $forceUpdate, \"version_code\": $versionCode}",
            )

    /**
     * Starts the app. Robolectric leaves the application's process name out once the manifest has
     * meta-data (Android sets it to the package name), which the SDK's main-process check reads.
     */
    fun launch(): ActivityController<MainActivity> {
        val info = RuntimeEnvironment.getApplication().applicationInfo
        if (info.processName == null) info.processName = info.packageName
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /**
     * Runs the main looper, letting the network threads answer and its clock move on (10 ms a
     * turn, for delayed tasks), until [done] holds.
     */
    fun runUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /**
     * Lets the work that the SDK has in flight end before its statics are cleared. The runner
     * empties the loopers' queues after a test, but not what a thread is running then: the SDK's
     * own thread (AdsThreads.handler, which outlives tests) may be in the middle of a load, and what
     * it posts to the main thread after the runner's reset runs in the next test. Such a load of
     * the previous app (e.g. the app-open ad that MediationInitTest leaves loading) then writes to
     * the cleared statics in the next test: logging its source registers network 61 as the custom
     * "Network61" in MediationConfig's registry, so the next config's Maticoo units find no adapter
     * ("Adapter not initialized"), and it re-registers its listener in the Maticoo stand-in's unit.
     *
     * So the SDK's thread and the main thread run in turn until neither has work due: idle() of
     * the SDK's looper waits for the task it is running too, and once it is done, only the main
     * thread's tasks give it more. An SDK that reloads at once without end (a unit that failed for
     * no connection: AdResultTask) never settles; after [rounds] it is left with the SDK's thread
     * idle and work only on the main thread, whose queue the runner empties.
     */
    fun settleAdsSdk(rounds: Int = 100) {
        val sdk = shadowOf(com.velvovik.sdk.base.AdsThreads.handler.looper)
        val main = shadowOf(Looper.getMainLooper())
        repeat(rounds) {
            sdk.idle()
            if (main.isIdle) return
            main.idle()
        }
        sdk.idle()
    }

    /** The mediation SDK keeps its state in statics, which the test runner keeps between tests. */
    fun resetAdsSdk() {
        settleAdsSdk()
        com.velvovik.internal.main.AdapterRegistry::class.java.getDeclaredField("adapters")
            .apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
        com.velvovik.internal.content.screen.ScreenAd.currentScreenAd = null
        com.velvovik.internal.services.ServiceLocator.nextShowTime = 0
        com.velvovik.internal.services.ServiceLocator.impressionCount = 0
        com.velvovik.internal.services.ServiceLocator.impressionRevenue = 0
        com.velvovik.adapters.applovin.core.CoreAdapterHelper.sdkInstance = null
        synchronized(com.velvovik.internal.mediation.MediationConfig.lock) { com.velvovik.internal.mediation.MediationConfig.registry.clear() }
        // The fixed networks stay outside the registry: their adapters are dropped too.
        val adapter = com.velvovik.internal.mediation.MediationConfig::class.java.getDeclaredField("adapter").apply { isAccessible = true }
        adapter.set(com.velvovik.internal.mediation.MediationConfig.aliasedNetwork, null)
    }
}
