/*
 * Runs Robolectric tests of the SDK's own banner layout and native ad views, filled with ads
 * served by Maticoo's SDK through the app's manager. Each test starts the app with AdsHost.start
 * and closes its app-open ad first. It then loads a banner into a BannerAdLayout or a native ad
 * into NativeAdViewImpl. Results are read from child views, the log, ServiceLocator's impression
 * count or the fullscreen dialog's views. Each check waits with AppHost.runUntil, because loads
 * and timers run asynchronously.
 */
package org.garvoto.mapmkpe

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.maticoo.sdk.ad.banner.BannerAd
import com.maticoo.sdk.ad.nativead.view.MediaView
import com.velvovik.internal.content.nativead.FullscreenNativeDialog
import com.velvovik.internal.content.nativead.NativeAdViewImpl
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.sdk.AdType
import com.velvovik.sdk.android.CAS
import com.velvovik.sdk.nativead.CASNativeAdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import unnamed.BannerAdLayout

/** The SDK's banner and native ads, loaded through the app's manager from Maticoo's stand-in. */
@RunWith(RobolectricTestRunner::class)
class MediationViewsTest {
    /**
     * Servers started by AdsHost.start, shut down in stop.
     */
    private val servers = ArrayList<backend.BackendServer>()

    @After
    fun stop() {
        AdsHost.reset(servers)
    }

    /**
     * Creates the banner layout and attaches it to the activity's content at wrap-content size, so
     * it is in the view tree before loading.
     */
    private fun banner(activity: MainActivity) = BannerAdLayout(activity).also {
        activity.addContentView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    @Test
    fun bannerLoadsIntoItsViewAndRefreshesWhileVisible() {
        val activity = AdsHost.start(servers).get()
        // The app-open ad shown at start is closed first, so the test works on the main activity.
        AdsHost.closeAppOpenAd()
        val banner = banner(activity)

        banner.loadAd()
        // The load has succeeded once the layout holds a child view.
        AppHost.runUntil { banner.childCount > 0 }
        val first = banner.getChildAt(0)
        // The child must be Maticoo's BannerAd view, and it must be visible.
        assertTrue(first is BannerAd)
        assertEquals(View.VISIBLE, first.visibility)

        // Robolectric's windows never report themselves visible, so the check after the load keeps
        // the refresh off; the banner shown again (attached) starts it, as on a device.
        (banner.parent as ViewGroup).removeView(banner)
        activity.addContentView(banner, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // The config refreshes a banner after 2 s on screen.
        AppHost.runUntil { banner.getChildAt(0).let { it != null && it !== first } }
        // The replacement is again a Maticoo banner.
        assertTrue(banner.getChildAt(0) is BannerAd)
    }

    @Test
    fun bannerWithoutFillReportsTheError() {
        // The config for cas id "bannerfail" holds a single banner unit whose banner_id is
        // "banner_nofill".
        val configs = AdsHost.configsWith("bannerfail", listOf(AdsHost.unit("banner_nofill", "banner_id")), "\"Banner\": [1.0]")
        val activity = AdsHost.start(servers, configs).get()
        AdsHost.closeAppOpenAd()
        // Builds a second manager for that cas id with only banners enabled, so the banner loads
        // from the no-fill unit.
        CAS.buildManager().withCasId("bannerfail").withAdTypes(AdType.Banner).build(activity)
        // Clears the start-up logs so only this banner's failure can match the wait.
        ShadowLog.clear()
        val banner = banner(activity)

        banner.loadAd()
        AppHost.runUntil { ShadowLog.getLogs().any { it.msg.contains("Failed: No fill") } }

        // A failed load adds no child and leaves the controller without a current ad.
        assertEquals(0, banner.childCount)
        assertNull(banner.controller.currentAd2)
    }

    /** The app started with ads on, and a native ad loaded through its manager. */
    private fun startWithNativeAd(): Pair<MainActivity, NativeAdViewImpl> {
        val activity = AdsHost.start(servers).get()
        AdsHost.closeAppOpenAd()
        val native = NativeAdViewImpl()
        native.loadAd(7)
        // Loading is asynchronous, so the helper waits for nativeAd to be set before returning.
        AppHost.runUntil { native.nativeAd != null }
        return activity to native
    }

    @Test
    fun nativeAdIsBoundIntoItsViewAndCountsItsImpression() {
        val (activity, native) = startWithNativeAd()
        // Each asset view is created, added to the ad view and assigned to its slot, so the
        // renderer has a target for every asset.
        val view = CASNativeAdView(activity).apply {
            headlineView = TextView(activity).also { addView(it) }
            bodyView = TextView(activity).also { addView(it) }
            callToActionView = TextView(activity).also { addView(it) }
            iconView = ImageView(activity).also { addView(it) }
            mediaView = FrameLayout(activity).also { addView(it) }
        }
        // Records the impression count before binding, so the wait can detect the impression this
        // view adds.
        val impressions = ServiceLocator.impressionCount

        view.`getRenderer$com_velvovik_sdk_android_release`().bind(view, native.nativeAd!!, 0)
        // The wait for the impression comes after the bound view is attached to the activity's
        // content.
        activity.addContentView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        AppHost.runUntil { ServiceLocator.impressionCount > impressions }

        // The assets are expected from the ad served for unit native_main.
        assertEquals("Ad native_main", view.headlineView.text.toString())
        assertEquals("Native ad for unit native_main", view.bodyView.text.toString())
        assertEquals("Open", view.callToActionView.text.toString())
        // The icon is drawn with a ColorDrawable, and the media container's first child is
        // Maticoo's MediaView.
        assertTrue(view.iconView.drawable is ColorDrawable)
        assertTrue(view.mediaView.getChildAt(0) is MediaView)
    }

    @Test
    fun nativeAdShownFullScreenCountsDownAndCloses() {
        val (activity, native) = startWithNativeAd()
        val ad = native.nativeAd!!

        // Builds the SDK's fullscreen dialog for the loaded ad; it is shown right away, and the
        // test waits until it reports showing.
        val dialog = FullscreenNativeDialog(activity, ad, 2000, 0)
        dialog.show()
        AppHost.runUntil { dialog.isShowing }
        // The close button is the only ImageView with a click listener anywhere in the dialog's
        // window; single() fails if there is none or more than one.
        val close = allViews(dialog.window!!.decorView).filterIsInstance<ImageView>().single { it.hasOnClickListeners() }
        // The close button starts hidden and must become visible later on its own.
        assertEquals(View.GONE, close.visibility)
        AppHost.runUntil { close.visibility == View.VISIBLE }
        close.performClick()
        // Dismissal can complete after the click, so the test waits until the dialog is no longer
        // showing.
        AppHost.runUntil { !dialog.isShowing }

        // Closed: the ad was told, then destroyed.
        assertNull(ad.listener)
    }

    /**
     * Collects the view and all its descendants depth first, each parent before its children; a
     * view that is not a group contributes only itself.
     */
    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()
}
