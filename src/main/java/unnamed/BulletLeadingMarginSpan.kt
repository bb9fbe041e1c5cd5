/*
 * Draws a bullet in a text line's leading margin, with fill or stroke paint styles and a chosen
 * shape. The margin and start margin are computed once from the radius, top margin and width. The
 * drawing pass draws only on the line where the span starts, and it puts the paint's style back
 * afterwards.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import kotlin.math.abs

class BulletLeadingMarginSpan(
    val bulletRadius: Float,
    val gap: Float,
    topMargin: Float,
    val style: PaintStyle,
    val bulletShape: BulletShape,
    width: Float,
): LeadingMarginSpan {
    /**
     * DensityUtils.round is applied to the sum bulletRadius + topMargin.
     */
    val margin = DensityUtils.round(bulletRadius + topMargin)
    val startMargin = DensityUtils.round(width) - margin

    /**
     * Only a negative startMargin reserves space: width 10 and margin 14 give -4, which reserves
     * 4, while any startMargin of zero or more reserves 0.
     */
    override fun getLeadingMargin(first: Boolean) = abs(startMargin).takeIf { startMargin < 0 } ?: 0

    override fun drawLeadingMargin(
        c: Canvas?,
        p: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?,
    ) {
        c ?: return
        val top2 = (top + bottom) / 2f
        // The bullet's x position is pulled left by margin but never drops below 0.
        val startX = (x - margin).takeIf { it >= 0 } ?: 0
        // Continuation lines of the span get no bullet.
        if ((text as Spanned).getSpanStart(this) != start) return
        p ?: return
        val initialStyle = p.style
        when (style) {
            FillPaintStyle -> { p.style = Paint.Style.FILL }
            is StrokePaintStyle -> {
                p.style = Paint.Style.STROKE
                p.strokeWidth = style.width
                p.strokeMiter = style.miter
                // Unknown cap and join codes fall back to BUTT and MITER.
                p.strokeCap = when (style.cap) {
                    0 -> Paint.Cap.BUTT
                    1 -> Paint.Cap.ROUND
                    2 -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                p.strokeJoin = when (style.join) {
                    0 -> Paint.Join.MITER
                    1 -> Paint.Join.ROUND
                    2 -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                p.pathEffect = null
            }
        }
        // Bullet size packed as width in the high and height in the low 32 bits.
        val size = (bulletRadius.toRawBits().toLong() shl 32) or (gap.toRawBits().toLong() and 0xffffffffL)
        val drawParams = DrawBulletAction(this, size, dir, c, p, startX, top2)
        if (!Float.NaN.isNaN()) {
            val initialAlpha = p.alpha
            p.alpha = Math.rint(Double.NaN).toFloat().toInt()
            drawParams.invoke()
            p.alpha = initialAlpha
        } else drawParams.invoke()
        // The text drawn after this call sees the paint style it had before the call.
        p.style = initialStyle
    }
}
