package unnamed

import android.util.Log
import com.velvovik.adapters.applovin.AdapterHelper
import com.velvovik.internal.services.ServiceLocator
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.nio.file.Files
import java.nio.file.Path
import org.garvoto.mapmkpe.AdsHost
import org.garvoto.mapmkpe.AppHost
import org.garvoto.mapmkpe.MediationInitTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * The SDK's app-ads.txt check, started as the SDK starts it (its init in debug mode), against the
 * backend stand-in: the store page that the velvovik_store_url setting names gives the developer
 * site, whose app-ads.txt is checked against the SDK's reference lines.
 */
@RunWith(RobolectricTestRunner::class)
class AppAdsCheckTest {
    private val servers = ArrayList<backend.BackendServer>()

    /** The SDK's reference lines: one every app needs, then those of a network the app has. */
    private val reference = "adnet.test, pub-1, DIRECT\n#=== Maticoo\nmaticoo.test, 61-1, DIRECT\n"

    @After
    fun tearDown() {
        routing = false
        ServiceLocator.debugMode = false
        AdsHost.reset(servers)
        AdapterHelper.appAdsResult = null
    }

    @Test
    fun sdkLinesFound() {
        val result = check(Files.readString(AppHost.DATA.resolve("garvoto.test/app-ads.txt")))
        assertEquals(null, result.title)
        assertEquals("garvoto.test/app-ads.txt", result.message)
    }

    @Test
    fun missingLineReported() {
        val result = check("maticoo.test, 61-1, DIRECT\n")
        assertEquals("Missing lines", result.title)
        assertTrue(logged(Log.ERROR, "Services: Missing lines: The garvoto.test/app-ads.txt file missing important lines."))
    }

    @Test
    fun missingPageReported() {
        val result = check(null)
        assertEquals("Invalid", result.title)
        assertTrue(logged(Log.ERROR, "Services: Page not found https://garvoto.test/app-ads.txt"))
        assertTrue(logged(Log.WARN, "Services: Invalid: The file is not available: garvoto.test/app-ads.txt."))
    }

    /** Starts the app with ads on and the SDK in debug mode, the site serving [appAds] (none: 404). */
    private fun check(appAds: String?): com.velvovik.internal.integration.IntegrationCheckResult {
        val data = AppHost.dataWith(AppHost.catalogue(adsEnabled = true))
        copy("store/org.garvoto.mapmkpe.html", data)
        write(data, "raw.githubusercontent.com/velvovik/App-ads.txt/master/app-ads.txt", reference)
        if (appAds != null) write(data, "garvoto.test/app-ads.txt", appAds)
        servers += AppHost.backend(data)
        servers += backend.BackendServer(MediationInitTest.CONFIG_PORT, AdsHost.CONFIGS).start()
        route()
        ServiceLocator.debugMode = true
        AppHost.launch()
        AppHost.runUntil(20_000) { AdapterHelper.appAdsResult != null }
        val result = AdapterHelper.appAdsResult!!
        AppHost.runUntil { ShadowLog.getLogsForTag(AdLog.TAG).any { it.msg.startsWith("Services: ") && it.msg.contains(result.message) } }
        return result
    }

    private fun logged(level: Int, start: String) =
        ShadowLog.getLogsForTag(AdLog.TAG).any { it.type == level && it.msg.startsWith(start) }

    private fun copy(file: String, data: Path) {
        Files.createDirectories(data.resolve(file).parent)
        Files.copy(AppHost.DATA.resolve(file), data.resolve(file))
    }

    private fun write(data: Path, file: String, text: String) {
        Files.createDirectories(data.resolve(file).parent)
        Files.writeString(data.resolve(file), text)
    }

    companion object {
        /** While set, https requests of this JVM go to the backend stand-in, each site a folder named by its host. */
        @Volatile
        var routing = false
        private var routed = false

        @Synchronized
        fun route() {
            routing = true
            if (routed) return
            routed = true
            val default = URL("https://localhost/")
            URL.setURLStreamHandlerFactory { protocol ->
                if (protocol != "https") null else object : URLStreamHandler() {
                    override fun openConnection(u: URL): URLConnection =
                        if (routing) URL("http", "127.0.0.1", AppHost.PORT, "/" + u.host + u.file).openConnection()
                        else URL(default, u.toExternalForm()).openConnection()
                }
            }
        }
    }
}
