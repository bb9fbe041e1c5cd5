package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.platform.InspectorInfo

/** Padding on each side (Compose's PaddingValues). */
typealias PaddingSpec = PaddingValues

object PaddingSpecs {
    /** An element's inspector info block. */
    typealias Inspector = (InspectorInfo) -> Unit

    /** PaddingValues(horizontal, vertical) with the arguments the mask names (here both) left to 0.dp. */
    fun withDefaults(mask: Int): PaddingValues = PaddingValues()
}
