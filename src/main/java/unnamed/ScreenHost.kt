package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import org.garvoto.mapmkpe.MainActivity

/**
 * Shows one screen of the app at a time, chosen by its route, and keeps the routes shown before it.
 */
class ScreenHost(@JvmField val context: Context, private val activity: MainActivity) {
    val holder: Context get() = context

    /** The route shown now. */
    var route: String by mutableStateOf(LOAD_SCREEN)
        private set

    /** The routes shown before this one, oldest first. */
    val backStack = ArrayList<String>()

    private val screens = HashMap<String, @Composable (ScreenHost, MainActivity) -> Unit>().apply {
        put(LOAD_SCREEN, LoadScreen::Content)
        put(UPDATE_SCREEN, UpdateScreen::Content)
    }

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

    @Composable
    fun Show() {
        screens[route]?.invoke(this, activity)
    }

    companion object {
        const val LOAD_SCREEN = "aowwycaowwycaowwyc_LoadScreen"
        const val UPDATE_SCREEN = "aowwycaowwycaowwyc_UpdateScreen"
        const val APPS_SCREEN = "aowwycaowwycaowwyc_AppsScreen"
    }
}
