/*
 * Scales linearly: with fontScale 2, 16 dp becomes 8 sp.
 */
package unnamed

data class LinearFontScaleConverter(val fontScale: Float) : FontSizeConverter {
    override fun convertDpToSp(f: Float): Float = f / fontScale
    override fun convertSpToDp(f: Float): Float = f * fontScale
}
