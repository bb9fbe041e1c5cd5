/*
 * Computes the value once, on first read; the passed map is ignored.
 */
package unnamed

class LazyValue<T : Any?>(producer: () -> T) : LocalValueHolder<T> {
    val lazyValue = lazy(producer)

    override fun value(map: LocalValueMap): T = lazyValue.value
}
