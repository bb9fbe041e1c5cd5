package unnamed

import androidx.core.graphics.ColorUtils

/**
 * Core's ColorUtils as Material's colour helpers inline it: its per-thread scratch array for XYZ
 * values (private in the library, so kept here) and its compositing calls, handed on.
 */
object ColorMath {
    @JvmField
    val tempArray = ThreadLocal<DoubleArray>()

    @JvmStatic
    fun compositeColors(foreground: Int, background: Int): Int = ColorUtils.compositeColors(foreground, background)

    @JvmStatic
    fun setAlphaComponent(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
}
