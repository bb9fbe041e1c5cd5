package unnamed

import androidx.compose.ui.geometry.Rect

/** A rectangle in a layout's coordinates (Compose's Rect). */
typealias Bounds = Rect

/**
 * A layout's coordinates as the lookahead wrapper answers them: offsets packed in a Long (floats'
 * bits, x in the high half), the size packed as two ints.
 */
interface Coordinates {
    val parentLayoutCoordinates: Coordinates?
    val isAttached: Boolean
    val packedSize: Long

    fun relativePositionOf(sourceCoordinates: Coordinates, relativeToSource: Long): Long
    fun localPositionOf(sourceCoordinates: Coordinates, relativeToSource: Long): Long
    fun localBoundingBoxOf(sourceCoordinates: Coordinates, clipBounds: Boolean): Bounds
    fun localToRoot(relativeToLocal: Long): Long
    fun windowToLocal(relativeToWindow: Long): Long
}
