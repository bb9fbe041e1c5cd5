/*
 * Forwards draw layers to a settable delegate. Each layer handed out by graphicsContext is also
 * recorded in a pending buffer, which flushPending later dispatches through the delegate and then
 * empties.
 */
package unnamed

class GraphicsContextHolder : LayerProvider {
    @JvmField
    var delegate: LayerProvider? = null

    @JvmField
    var pending: ObjectBuffer<DrawLayer>? = null

    override fun dispatch(ft: DrawLayer) {
        delegate?.dispatch(ft)
    }

    override val graphicsContext: DrawLayer
        get() {
            val delegate = delegate
            if (delegate == null) {
                Failures.fail("GraphicsContext not provided")
            }
            // If Failures.fail returns, this !! still throws NullPointerException when there is no
            // delegate.
            val graphicsContext = delegate!!.graphicsContext

            val pending = pending
            if (pending == null) {
                // The buffer is created lazily, with capacity 1, on the first read.
                ObjectBuffer<DrawLayer>(1).apply {
                    add(graphicsContext)
                }.also {
                    this.pending = it
                }
            } else {
                pending.add(graphicsContext)
            }

            return graphicsContext
        }

    fun flushPending() {
        pending?.let {
            val content = it.content
            for (i in 0 until it.size) {
                dispatch(content[i] as DrawLayer)
            }

            it.clear()
        }
    }
}
