package unnamed

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue
import org.garvoto.mapmkpe.MainActivity

/**
 * Shows one screen of the app at a time, chosen by its route, and keeps the routes shown before it:
 * Back (the system's or a screen's) shows the one before.
 */
class ScreenHost(@JvmField val context: Context, @JvmField val activity: MainActivity) {
    val holder: Context get() = context

    /** The route shown now; navigating to it again shows its screen anew. */
    var route: String by mutableStateOf(LOAD_SCREEN, neverEqualPolicy())
        private set

    /** The routes shown before this one, oldest first. */
    val backStack = ArrayList<String>()

    private val screens = HashMap<String, @Composable (ScreenHost, MainActivity) -> Unit>().apply {
        put(LOAD_SCREEN, LoadScreen::Content)
        put(UPDATE_SCREEN, UpdateScreen::Content)
        put(APPS_SCREEN) { host, activity ->
            ComposableContentLambda(0, host, activity).invoke(androidx.compose.runtime.a(currentComposer), 0)
        }
        put(MOD_SCREEN) { host, activity -> ModScreen(host, activity) }
        put(MOD3_SCREEN) { host, activity -> Mod3Screen(host, activity, androidx.compose.runtime.a(currentComposer), 0) }
        put(GUIDE_SCREEN) { host, activity -> guideScreen(host, activity, androidx.compose.runtime.a(currentComposer), 0) }
    }

    /** Shows the screen of [route]. */
    fun navigate(route: String) = go(route)

    /** Shows [content] under [route]. */
    fun navigate(route: String, content: @Composable (ScreenHost, MainActivity) -> Unit) {
        screens[route] = content
        go(route)
    }

    /** Shows the screen of [route], then applies [options] to this host. */
    fun navigate(route: String, options: RouteOptionsBuilder) {
        go(route)
        options(this)
    }

    private fun go(route: String) {
        backStack.add(this.route)
        this.route = route
    }

    /** Shows the screen before this one; false when there is none. */
    fun back(): Boolean {
        if (backStack.isEmpty()) return false
        route = backStack.removeAt(backStack.size - 1)
        return true
    }

    @Composable
    fun Show() {
        val current = route
        BackHandler(enabled = backStack.isNotEmpty()) { back() }
        screens[current]?.invoke(this, activity)
    }

    companion object {
        const val LOAD_SCREEN = "aowwycaowwycaowwyc_LoadScreen"
        const val UPDATE_SCREEN = "aowwycaowwycaowwyc_UpdateScreen"
        const val APPS_SCREEN = "aowwycaowwycaowwyc_AppsScreen"
        const val MOD_SCREEN = "aowwycaowwycaowwyc_ModScreen"
        const val MOD3_SCREEN = "aowwycaowwycaowwyc_Mod3Screen"
        const val GUIDE_SCREEN = "aowwycaowwycaowwyc_GuideScreen"
    }
}
