/*
 * Runs the mediation SDK's adapter initialization, the exchange renderer's web-view commands and a
 * video impression under Robolectric. Background work is awaited with AppHost.runUntil, and the
 * main looper's clock is moved on with idleFor where a delay is involved. Log messages captured by
 * ShadowLog, read through logged, are the evidence for the failure paths. The servers list goes to
 * AdsHost.start and, after every test, to AdsHost.reset.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.velvovik.adapters.exchange.rendering.video.l
import com.velvovik.adapters.exchange.rendering.video.m
import com.velvovik.adapters.exchange.rendering.views.webview.e
import com.velvovik.adapters.exchange.rendering.views.webview.mraid.a
import com.velvovik.internal.content.AdapterInitListener
import com.velvovik.internal.content.AdapterWrapper
import com.velvovik.mediation.core.AdRequestSource
import com.velvovik.mediation.core.InitRequest
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.garvoto.mapmkpe.AdsHost
import org.garvoto.mapmkpe.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog

/**
 * The mediation SDK's own cases of the merged classes, started where the SDK starts them: an
 * adapter's init (MultiTaskRunnable 3, InitRunnable 6) and the exchange renderer's MRAID commands
 * and video impression (ActionRunnable 5, MessageRunnable 1, ActionRunnable3 4, InitRunnable 5,
 * PairCallback), the renderer being the stand-in that starts them.
 */
@RunWith(RobolectricTestRunner::class)
class SdkCasesTest {
    private val servers = ArrayList<backend.BackendServer>()

    @After
    fun tearDown() = AdsHost.reset(servers)

    /** A network adapter whose SDK answers its init with [answer]. */
    private class NetworkAdapter(val answer: (AdapterWrapper) -> Unit) : AdRequestSource() {
        override fun getSDKVersion() = "1.0"
        override fun getAdapterVersion() = "1.0"
        override fun getActivityClass(): Class<*> = Activity::class.java
        // The init request is cast to AdapterWrapper so that answer can call onError or
        // onInitSuccess on it; a request of another type throws ClassCastException.
        override fun initAds(request: InitRequest) = answer(request as AdapterWrapper)
    }

    /**
     * Takes the adapter's wrapper, sets its network id and starts initialization through
     * queueOrGet. The !! expects a non-null result for a fresh wrapper, while a wrapper that keeps
     * an error returns null (see failedInitIsRestoredForAnotherTry).
     */
    private fun initialize(adapter: AdRequestSource, networkId: Int, listener: AdapterInitListener?): AdapterWrapper {
        val wrapper = adapter.`getConfig$com_velvovik_sdk_android_release`()
        wrapper.networkId = networkId
        wrapper.queueOrGet("Network", listener)!!.initialize()
        return wrapper
    }

    /**
     * Searches every message logged so far in the test, so a message from an earlier step also
     * counts.
     */
    private fun logged(text: String) = ShadowLog.getLogs().any { it.msg.contains(text) }

    @Test
    fun failedInitIsRestoredForAnotherTry() {
        // Network 7's SDK answers with error code 9, which the wrapper keeps until it is restored.
        val wrapper = initialize(NetworkAdapter { it.onError(AdError2(9, "No connection")) }, 7, null)
        AppHost.runUntil { wrapper.error != null }
        // While the error is kept, a new listener is answered with it.
        val answers = CopyOnWriteArrayList<Int>()
        assertNull(wrapper.queueOrGet("Network", object : AdapterInitListener {
            override fun onInitSuccess() {}
            override fun onInitFailure(error: AdError2) { answers += error.code }
        }))
        // The new listener already has code 9 before any further waiting, with no new init.
        assertEquals(listOf(9), answers)

        // Moving the main looper on 10 s lets the restore run: the error clears, initState returns
        // to 1 and the restore is logged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        AppHost.runUntil { wrapper.error == null }
        assertEquals(1, wrapper.initState)
        assertTrue(logged("Initialization Restored"))
    }

    @Test
    fun initListenersAreToldAfterTheNetworksDelay() {
        val told = CopyOnWriteArrayList<String>()
        // Network 5 waits after_init_ms (500 ms unless set) before its listeners are told.
        val wrapper = initialize(NetworkAdapter { it.onInitSuccess() }, 5, object : AdapterInitListener {
            override fun onInitSuccess() { told += "success" }
            override fun onInitFailure(error: AdError2) { told += "failure" }
        })
        AppHost.runUntil { wrapper.initState == 2 }
        // Reaching initState 2 has not yet told the listener; that happens only after the
        // network's delay.
        assertTrue(told.isEmpty())
        AppHost.runUntil { told.isNotEmpty() }
        assertEquals(listOf("success"), told)
    }

    @Test
    fun storePictureAsksTheUserAndStoresOnlyWithPermission() {
        val activity = AdsHost.start(servers).get()
        // A shared list, cleared first so that pictures stored earlier don't count.
        val stored = com.velvovik.adapters.exchange.rendering.sdk.c.b.a.storedPictures
        stored.clear()
        val bridge = a(activity, View(activity), e("WebView"))
        val url = "https://ads.test/picture.png"

        bridge.a("storePicture", url)
        answerYes(url)
        // Without WRITE_EXTERNAL_STORAGE, the yes answer still ends in this logged error, and
        // nothing is stored.
        AppHost.runUntil { logged("MRAID error storePicture: store_picture") }
        assertTrue(stored.isEmpty())

        // With the permission granted, the same command and answer store the URL exactly once.
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        bridge.a("storePicture", url)
        answerYes(url)
        AppHost.runUntil { stored.isNotEmpty() }
        assertEquals(listOf(url), stored)
    }

    /**
     * Waits for the dialog, checks that its message names the URL and presses yes. Resetting
     * ShadowAlertDialog makes the next call wait for a new dialog instead of finding this one.
     */
    private fun answerYes(url: String) {
        AppHost.runUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Would you like to save this image? $url", shadowOf(dialog).message.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowAlertDialog.reset()
    }

    @Test
    fun expandAndHideCommandsActOnTheAdsViews() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity)
        val webView = e("WebView")
        val bridge = a(activity, view, webView)

        // The test expects the web view marked expanded and the view made invisible.
        bridge.a("expand", "")
        bridge.a("makeViewInvisible", "")
        AppHost.runUntil { view.visibility == View.INVISIBLE }
        assertTrue(webView.expanded)

        // A failed set-up is logged under the web view's tag.
        a(activity, view, object : e("Broken") {
            // With d throwing, the test expects expand to fail and the failure logged under the
            // tag Broken.
            override fun d() = throw IllegalStateException("no content")
        }).a("expand", "")
        AppHost.runUntil { logged("Broken initMraidExpanded failed: ") }
        // Without a web view the view stays as it is, and the failure is logged.
        view.visibility = View.VISIBLE
        // With null in the second place, the test expects the failure logged as webViewBase is
        // null.
        a(activity, null, webView).a("makeViewInvisible", "")
        AppHost.runUntil { logged("makeViewInvisible failed: webViewBase is null") }
        assertEquals(View.VISIBLE, view.visibility)
    }

    @Test
    fun videoImpressionCountsOnceItsViewIsSeen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity)
        val controller = m()
        controller.a(view)
        // While the view is detached, 600 ms pass with no event, and i_2 stays set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(controller.j.events.isEmpty())
        assertNotNull(controller.i_2)

        // Once the view is attached at 100 × 100, exactly one AD_IMPRESSION is recorded, and after
        // another 600 ms i_2 is null.
        activity.setContentView(view, ViewGroup.LayoutParams(100, 100))
        AppHost.runUntil { controller.j.events.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(listOf(l.AD_IMPRESSION), controller.j.events.toList())
        assertNull(controller.i_2)
    }
}
