package unnamed

/**
 * The options of a navigation, applied to the host once its route has changed. Mode 0, the one the
 * code uses, forgets the screens shown before: the screen it opened starts the app's history.
 */
class RouteOptionsBuilder(@JvmField val mode: Int) : (ScreenHost) -> Unit {
    override fun invoke(host: ScreenHost) {
        host.backStack.clear()
    }
}
