/*
 * Drives the app's screens after loading against the backend server on AppHost's port: each test
 * starts the app, waits for the apps screen, then reads and clicks the Compose UI through
 * ComposeDriver and checks the route, saved preferences, started intents, saved files and toasts.
 * Every click is followed by one looper turn, so that its state change is composed before anything
 * is read. DataCache and ModSelection keep static values that the runner carries between tests, so
 * the after-step clears them as well as stopping the server.
 */
package org.garvoto.mapmkpe

import android.content.Context
import android.content.Intent
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.DataCache
import unnamed.ModSelection
import unnamed.ScreenHost

@RunWith(RobolectricTestRunner::class)
class AppScreensTest {
    private var backend: backend.BackendServer? = null

    @After
    fun reset() {
        // Stopped first, so the next test can start its own server on the same port.
        backend?.stop()
        DataCache.data = null
        // Back to -1, the same default that the tests read THIS_MOD_INDEX with.
        ModSelection.index = -1
    }

    private fun prefs(activity: MainActivity) = activity.getSharedPreferences("", Context.MODE_PRIVATE)

    /** Starts the app and waits for the screen after loading. */
    private fun start(data: java.nio.file.Path = AppHost.DATA): MainActivity {
        backend = AppHost.backend(data)
        val activity = AppHost.launch().get()
        AppHost.runUntil { activity.host.route == ScreenHost.APPS_SCREEN }
        // One more turn after the route changes, so the apps screen has composed its content
        // before the first texts are read.
        AppHost.runUntil { true }
        return activity
    }

    private fun texts(activity: MainActivity) = ComposeDriver.texts(activity)

    private fun click(activity: MainActivity, text: String) {
        ComposeDriver.click(activity, text)
        // A single turn: runUntil idles the looper for 10 ms before it checks, and a condition
        // that always holds returns right after that turn.
        AppHost.runUntil { true }
    }

    /** Starts the app, accepts the policy and chooses the first mod. */
    private fun openFirstMod(data: java.nio.file.Path = AppHost.DATA): MainActivity {
        val activity = start(data)
        click(activity, "Accept")
        click(activity, "Castle")
        return activity
    }

    @Test
    fun privacyPolicyAcceptIsRememberedAndShowsTheModList() {
        val activity = start()
        // Before anything is accepted, the apps screen shows the privacy policy text.
        assertTrue(texts(activity).contains(activity.getString(R.string.aowwycaowwycaowwyc_screen_pp_text)))

        click(activity, "Accept")

        assertTrue(prefs(activity).getBoolean("PRIVACY_POLICY_ACCEPTED", false))
        // After Accept, the list shows both mods and Farm's description.
        assertTrue(texts(activity).containsAll(listOf("Castle", "Farm", "A small farm")))
    }

    @Test
    fun privacyPolicyButtonOpensThePolicyPage() {
        val activity = start()

        click(activity, "Privacy Policy")

        // Robolectric starts no real activity; the shadow application records the intent, which
        // must view the policy URL resource.
        val intent = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(activity.getString(R.string.aowwycaowwycaowwyc_privacy_policy_url), intent.dataString)
    }

    @Test
    fun choosingAModIsRememberedAndOpensItsScreen() {
        val activity = start()
        click(activity, "Accept")

        click(activity, "Farm")

        // Farm is the second mod of the catalogue (castle, farm), so its index is 1.
        assertEquals(1, prefs(activity).getInt("THIS_MOD_INDEX", -1))
        assertEquals(ScreenHost.MOD_SCREEN, activity.host.route)
        assertTrue(texts(activity).containsAll(listOf("Farm", "A small farm", "Download Farm")))
    }

    @Test
    fun downloadSavesTheModFileAndShowsTheResult() {
        val activity = openFirstMod()

        click(activity, "Download Castle")
        // The download needs answers from the server, so the test waits for the result route
        // rather than a single turn.
        AppHost.runUntil { activity.host.route == ScreenHost.MOD3_SCREEN }

        val saved = File(activity.filesDir, "castle.mcaddon")
        // The saved file must match the served file byte for byte, and the toast names the mod.
        assertArrayEquals(Files.readAllBytes(AppHost.DATA.resolve("files/castle.mcaddon")), saved.readBytes())
        assertEquals(activity.getString(R.string.aowwycaowwycaowwyc_download_done, "Castle"), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFileNameOutsideTheFilesDirectoryIsAFailedDownload() {
        // Rewrites the castle file's URL so that its last segment is "..". The test expects a
        // failed download: the failure toast shows and the route stays on the mod screen.
        val catalogue = AppHost.catalogue().replace("{base}/files/castle.mcaddon", "{base}/files/..")
        val activity = openFirstMod(AppHost.dataWith(catalogue))

        click(activity, "Download Castle")
        AppHost.runUntil { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(activity.getString(R.string.aowwycaowwycaowwyc_download_failed, "Castle"), ShadowToast.getTextOfLatestToast())
        assertEquals(ScreenHost.MOD_SCREEN, activity.host.route)
    }

    @Test
    fun modScreenBackShowsTheList() {
        val activity = openFirstMod()

        click(activity, "Back")

        assertEquals(ScreenHost.APPS_SCREEN, activity.host.route)
        assertTrue(texts(activity).contains("Farm"))
    }

    @Test
    fun mod3ScreenShowsTheCaptionAndLeadsToTheGuideAndBack() {
        val activity = openFirstMod()
        click(activity, "Download Castle")
        AppHost.runUntil { activity.host.route == ScreenHost.MOD3_SCREEN }
        // One more turn after the route changes, so the caption is composed before the texts are
        // read.
        AppHost.runUntil { true }
        assertTrue(texts(activity).contains("Castle " + activity.getString(R.string.aowwycaowwycaowwyc_screen_mod3_text)))

        click(activity, "Guide")
        assertEquals(ScreenHost.GUIDE_SCREEN, activity.host.route)

        // System back, not the Back button, leads from the guide to the mod3 screen.
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.runUntil { true }
        assertEquals(ScreenHost.MOD3_SCREEN, activity.host.route)
        click(activity, "Back")
        assertEquals(ScreenHost.MOD_SCREEN, activity.host.route)
    }

    @Test
    fun guideScreenShowsItsThreeSections() {
        val activity = openFirstMod()
        // Goes straight to the guide, without a download first.
        activity.host.navigate(ScreenHost.GUIDE_SCREEN)
        AppHost.runUntil { true }

        val shown = texts(activity)
        listOf(
            R.string.aowwycaowwycaowwyc_screen_guide_title, R.string.aowwycaowwycaowwyc_screen_guide_text,
            R.string.aowwycaowwycaowwyc_screen_guide_mods_title, R.string.aowwycaowwycaowwyc_screen_guide_mods_text,
            R.string.aowwycaowwycaowwyc_screen_guide_maps_title, R.string.aowwycaowwycaowwyc_screen_guide_maps_text,
        ).forEach { assertTrue(shown.contains(activity.getString(it))) }
        // Showing the guide leaves the activity running.
        assertFalse(activity.isFinishing)
    }
}
