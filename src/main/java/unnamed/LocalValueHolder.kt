package unnamed

/** Holds a composition local's value, which it gives for the locals of the composition. */
interface LocalValueHolder<T> {
    fun value(map: LocalValueMap): T
}

/** The composition locals in scope where a value is read. */
typealias LocalValueMap = androidx.compose.runtime.CompositionLocalMap
