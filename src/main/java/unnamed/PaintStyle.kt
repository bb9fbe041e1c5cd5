package unnamed

import androidx.compose.ui.graphics.Shape

/** A bullet's shape: Compose's Shape, whose outline the bullet span draws. */
typealias BulletShape = Shape

/**
 * How a bullet is painted, as Compose's DrawStyle (Fill or Stroke) with the stroke's cap and join
 * held as their codes (0 butt/miter, 1 round, 2 square/bevel).
 */
sealed class PaintStyle
