/*
 * Exposes Compose's IntSize converter, which maps width and height onto a two-component animation
 * vector.
 */
package unnamed

import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.unit.IntSize

/** VectorConvertersKt: sizeConverter is IntSize.VectorConverter. */
object VectorConverters {
    val sizeConverter: TwoWayConverter<IntSize, AnimationVector2D> = IntSize.VectorConverter
}
