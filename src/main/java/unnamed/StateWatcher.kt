package unnamed

import androidx.collection.ScatterSet
import kotlinx.coroutines.channels.SendChannel

/**
 * The state objects a flow of snapshot reads watches: one in [singleWatched], or many in
 * [watchedSet]; [changeSignal] hears when an applied snapshot changed one. Read under [lock].
 */
class StateWatcher(@JvmField val changeSignal: SendChannel<Any?>?) {
    @JvmField val lock = Any()
    @JvmField var watchedSet: ScatterSet<Any?>? = null
    @JvmField var singleWatched: Any? = null
}
