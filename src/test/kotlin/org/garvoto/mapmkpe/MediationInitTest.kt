/*
 * Checks how the app brings up the SDK. With ads enabled in its catalogue, the app builds a
 * MediationManagerImpl, loads its config from a local server on CONFIG_PORT and leaves the load
 * screen whether that server answers or fails. After a failed config, a later retry initializes
 * the manager and an interstitial loads. An empty CAS id gives a DisabledMediationManager at once.
 */
package org.garvoto.mapmkpe

import com.velvovik.internal.mediation.MediationManagerImpl
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.sdk.AdType
import com.velvovik.sdk.android.CAS
import android.os.Looper
import java.nio.file.Paths
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DisabledMediationManager
import unnamed.InitResult
import unnamed.ScreenHost

@RunWith(RobolectricTestRunner::class)
class MediationInitTest {
    private val servers = ArrayList<backend.BackendServer>()

    @After
    fun stop() {
        AdsHost.reset(servers)
    }

    /** The app with ads on in its catalogue, and the SDK's config stand-in beside it. */
    private fun startWithAds(configStatus: Int = 0): MainActivity {
        servers += AppHost.backend(AppHost.dataWith(AppHost.catalogue(adsEnabled = true)))
        // The failure test calls failWith(0) to make the server answer again, so the default of 0
        // means a normal answer.
        servers += backend.BackendServer(CONFIG_PORT, Paths.get("stubs/mediation/data")).start().apply { failWith(configStatus) }
        val activity = AppHost.launch().get()
        // Returns once the route moves off the load screen, whatever the config outcome.
        AppHost.runUntil { activity.host.route != ScreenHost.LOAD_SCREEN }
        return activity
    }

    @Test
    fun adsOnBuildsTheManagerLoadsItsConfigAndGoesOn() {
        val activity = startWithAds()

        assertEquals(ScreenHost.APPS_SCREEN, activity.host.route)
        val manager = MainActivity.adManager as MediationManagerImpl
        assertEquals(activity.packageName, manager.managerId)
        // Units keep their config order, and prices are indexed by ad type ordinal and then by
        // unit index, so index 3 is Maticoo_open at 2.0 and index 5 is Maticoo_native at 1.0.
        val prices = manager.adapter.adapterSet.priceTable
        assertEquals(listOf("Maticoo_inter_a", "Maticoo_inter_b", "Maticoo_banner", "Maticoo_open", "Maticoo_reward", "Maticoo_native"), prices.units.map { it.buildKey() })
        assertEquals(2.0f, prices.prices[AdType.AppOpen.ordinal]!![3])
        assertEquals(1.0f, prices.prices[AdType.Native.ordinal]!![5])
        assertEquals(1, ServiceLocator.initStatus)
    }

    @Test
    fun configServerFailingEndsInTheListenerAndTheAppGoesOn() {
        val activity = startWithAds(configStatus = 500)

        assertEquals(ScreenHost.APPS_SCREEN, activity.host.route)
        assertTrue(MainActivity.adManager is MediationManagerImpl)
        // initStatus reads 2 after a failed config and 1 after a loaded one.
        assertEquals(2, ServiceLocator.initStatus)

        // The server answers again: a minute on, the restored SDK adapter loads the config, and an
        // interstitial of it loads.
        servers.last().failWith(0)
        val manager = MainActivity.adManager as MediationManagerImpl
        AppHost.settleAdsSdk()
        // Idling the main looper for a full minute lets the delayed retry run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        AppHost.runUntil { manager.adapter.isInitialized }
        assertEquals(1, ServiceLocator.initStatus)
        manager.placement!!.screenAd.loadAd(5)
        AppHost.runUntil { manager.placement!!.screenAd.currentAd2 != null }
    }

    @Test
    fun emptyCasIdGivesTheDisabledManager() {
        val activity = AppHost.launch().get()
        var result: InitResult? = null

        val manager = CAS.buildManager().withCasId("").withCompletionListener { result = it }.build(activity)

        assertTrue(manager is DisabledMediationManager)
        // The listener has already run by the time build returns.
        assertEquals("Not registered ID", result!!.error)
    }

    companion object {
        const val CONFIG_PORT = 18081
    }
}
