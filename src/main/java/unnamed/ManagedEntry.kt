package unnamed

import androidx.compose.runtime.RememberObserver

/**
 * The state of a managed values store: whether its content is in a composition ([entered]),
 * whether it keeps the values its content leaves behind ([retained]) and whether it is gone
 * ([disposed]).
 */
class ManagedEntry {
    @JvmField var disposed = false
    @JvmField var retained = true
    @JvmField var entered = false

    /** Values the content left while retained, kept until update() lets them go. */
    @JvmField val keptValues = ArrayList<Any?>()

    /** Lets the kept values go: each that observes remembering is told it is forgotten. */
    fun update() {
        val values = keptValues.toList()
        keptValues.clear()
        for (value in values) {
            (value as? RememberObserver)?.onForgotten()
        }
    }
}
