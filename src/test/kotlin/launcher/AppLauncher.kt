package launcher

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.File
import java.time.Duration
import org.garvoto.mapmkpe.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import unnamed.ScreenHost

/**
 * Starts the app with Robolectric as its Android host (not a test of the suite; README says how to
 * run it, with the backend stand-in running): launches MainActivity, runs its looper until the
 * screen after loading shows, prints each route shown and saves a PNG of each screen under
 * target/screens. A backend that answers while the activity starts leaves no picture of the load
 * screen. With ads on (and the SDK's config stand-in running), it then waits for the app-open ad
 * and prints it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {
    @Test
    fun launch() {
        val activity = org.garvoto.mapmkpe.AppHost.launch().get()
        val screens = File("target/screens").apply { mkdirs() }
        var shown = ""
        var count = 0
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            val route = activity.host.route
            if (route != shown) {
                shown = route
                println("route: $route")
                // One frame, so that the new route's screen is composed and laid out.
                if (count > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                save(activity, File(screens, "${++count}-$route.png"))
                if (route != ScreenHost.LOAD_SCREEN) break
            }
            if (ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true) {
                println("the load failed: the retry dialog shows")
                break
            }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        val manager = MainActivity.adManager as? com.velvovik.internal.mediation.MediationManagerImpl ?: return
        while (System.currentTimeMillis() < end) {
            val ad = com.velvovik.internal.content.screen.ScreenAd.currentScreenAd
            if (ad != null) {
                println("full-screen ad shown: ${if (ad == manager.appOpenAd) "app open" else ad.javaClass.simpleName}, " +
                    "${ad.currentAd2.sourceName} unit ${ad.currentAd2.unitId}, $${ad.currentAd2.costPerMille}")
                return
            }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        println("no full-screen ad shown")
    }

    private fun save(activity: MainActivity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${file.path}")
    }
}
