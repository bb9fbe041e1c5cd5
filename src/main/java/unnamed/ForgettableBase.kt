package unnamed

import androidx.compose.runtime.RememberObserver

/** A value remembered by a composition that hears nothing but what it overrides. */
abstract class ForgettableBase : RememberObserver {
    override fun onRemembered() {}
    override fun onForgotten() {}
    override fun onAbandoned() {}
}
