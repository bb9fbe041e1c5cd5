package unnamed

import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.graphics.layer.GraphicsLayer

/** A graphics layer (Compose's GraphicsLayer). */
typealias DrawLayer = GraphicsLayer

/**
 * Compose's GraphicsContext under the names the holder calls: [graphicsContext] reads a new layer
 * (createGraphicsLayer) and [dispatch] releases one (releaseGraphicsLayer).
 */
interface LayerProvider : GraphicsContext {
    fun dispatch(ft: DrawLayer)

    val graphicsContext: DrawLayer

    override fun createGraphicsLayer(): GraphicsLayer = graphicsContext

    override fun releaseGraphicsLayer(layer: GraphicsLayer) = dispatch(layer)
}
