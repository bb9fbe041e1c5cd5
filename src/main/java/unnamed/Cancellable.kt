package unnamed

/** Work that can be called off. */
interface Cancellable {
    fun cancel()
}
