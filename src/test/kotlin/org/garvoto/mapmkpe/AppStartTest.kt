/*
 * Checks what the app does on start against the backend server. It covers which route follows the
 * load screen for a normal catalogue and for forced updates at and above version code 500, what
 * the app caches in preferences, and the retry dialog when the load fails or no server answers.
 */
package org.garvoto.mapmkpe

import android.content.Context
import android.content.DialogInterface
import com.google.gson.Gson
import org.garvoto.mapmkpe.app_model.ConfigData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import unnamed.DataCache
import unnamed.ScreenHost

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private var backend: backend.BackendServer? = null

    @After
    fun stopBackend() {
        // Stops the server and clears the static DataCache, so the next test loads the catalogue
        // again.
        backend?.stop()
        DataCache.data = null
    }

    @Test
    fun catalogueLoadsIsCachedAndOpensTheAppsScreen() {
        backend = AppHost.backend()
        val activity = AppHost.launch().get()

        AppHost.runUntil { activity.host.route != ScreenHost.LOAD_SCREEN }

        assertEquals(ScreenHost.APPS_SCREEN, activity.host.route)
        // An empty back stack means the load screen is not kept under the apps screen.
        assertTrue(activity.host.backStack.isEmpty())
        // The loaded catalogue is saved as JSON under DATA; parsing it back gives both mods in
        // catalogue order.
        val saved = activity.getSharedPreferences("", Context.MODE_PRIVATE).getString("DATA", null)
        val data = Gson().fromJson(saved, ConfigData::class.java)
        assertEquals(listOf("castle", "farm"), data.mods.map { it.id })
        assertEquals(false, activity.isAdsEnabled())
    }

    @Test
    fun forcedUpdateAboveTheAppsVersionShowsTheUpdateScreen() {
        backend = AppHost.backend(AppHost.dataWith(AppHost.catalogue(forceUpdate = true, versionCode = 501)))
        val activity = AppHost.launch().get()

        AppHost.runUntil { activity.host.route != ScreenHost.LOAD_SCREEN }

        assertEquals(ScreenHost.UPDATE_SCREEN, activity.host.route)
        // When the forced update applies, nothing is saved under DATA.
        assertEquals(null, activity.getSharedPreferences("", Context.MODE_PRIVATE).getString("DATA", null))
    }

    @Test
    fun forcedUpdateAtTheAppsVersionGoesOn() {
        // A version code of 500 goes on to the apps screen, while 501 in the test above shows the
        // update screen.
        backend = AppHost.backend(AppHost.dataWith(AppHost.catalogue(forceUpdate = true, versionCode = 500)))
        val activity = AppHost.launch().get()

        AppHost.runUntil { activity.host.route != ScreenHost.LOAD_SCREEN }

        assertEquals(ScreenHost.APPS_SCREEN, activity.host.route)
    }

    @Test
    fun failingBackendShowsTheRetryDialogAndRepeatLoadsAgain() {
        backend = AppHost.backend().apply { failWith(500) }
        val activity = AppHost.launch().get()

        AppHost.runUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.aowwycaowwycaowwyc_dialog_load_err_title), shadowOf(dialog).title)

        // The server stops failing before the retry click, so the repeated load succeeds.
        backend!!.failWith(0)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.runUntil { activity.host.route != ScreenHost.LOAD_SCREEN }

        assertEquals(ScreenHost.APPS_SCREEN, activity.host.route)
    }

    @Test
    fun backendNotRunningShowsTheRetryDialog() {
        // No server is started, so the load cannot connect; if no dialog shows, runUntil times out
        // and fails the test.
        AppHost.launch()

        AppHost.runUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
    }
}
