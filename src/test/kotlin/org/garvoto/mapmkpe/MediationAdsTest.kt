package org.garvoto.mapmkpe

import com.maticoo.sdk.ad.splash.SplashAd
import com.velvovik.internal.content.screen.ScreenAd
import com.velvovik.internal.mediation.MediationManagerImpl
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import unnamed.DataCache
import unnamed.ScreenHost

@RunWith(RobolectricTestRunner::class)
class MediationAdsTest {
    private val servers = ArrayList<backend.BackendServer>()

    @After
    fun stop() {
        servers.forEach { it.stop() }
        DataCache.data = null
        MainActivity.adManager = null
        ScreenAd.currentScreenAd = null
    }

    private fun startWithAds(): MainActivity {
        ShadowLog.stream = System.out
        servers += AppHost.backend(AppHost.dataWith(AppHost.catalogue(adsEnabled = true)))
        servers += backend.BackendServer(MediationInitTest.CONFIG_PORT, Paths.get("stubs/mediation/data")).start()
        val activity = AppHost.launch().get()
        AppHost.runUntil { activity.host.route != ScreenHost.LOAD_SCREEN }
        return activity
    }

    @Test
    fun appOpenAdShowsOnceLoaded() {
        val activity = startWithAds()
        val manager = MainActivity.adManager as MediationManagerImpl

        AppHost.runUntil { activity.appOpenShown }

        assertTrue(activity.appOpenShown)
        assertEquals(manager.appOpenAd, ScreenAd.currentScreenAd)
        SplashAd.getAd("open_main")!!.close()
    }
}
