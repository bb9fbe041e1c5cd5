package unnamed

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Draws a bullet span's shape with [paint]: its outline at [size] (width in the high, height in the
 * low 32 bits, float bits), starting at [x] (ending there in right-to-left text) and centred on
 * [centerY].
 */
class DrawBulletAction(
    private val span: BulletLeadingMarginSpan,
    private val size: Long,
    private val dir: Int,
    private val canvas: Canvas,
    private val paint: Paint,
    private val x: Int,
    private val centerY: Float,
) : () -> Unit {
    override fun invoke() {
        val width = Float.fromBits((size shr 32).toInt())
        val height = Float.fromBits(size.toInt())
        val rtl = dir == Layout.DIR_RIGHT_TO_LEFT
        val density = Density(Resources.getSystem().displayMetrics.density)
        val outline = span.bulletShape.createOutline(
            Size(width, height), if (rtl) LayoutDirection.Rtl else LayoutDirection.Ltr, density,
        )
        canvas.save()
        canvas.translate(if (rtl) x - width else x.toFloat(), centerY - height / 2f)
        when (outline) {
            is Outline.Rectangle -> outline.rect.let { canvas.drawRect(it.left, it.top, it.right, it.bottom, paint) }
            is Outline.Rounded -> canvas.drawPath(Path().apply { addRoundRect(outline.roundRect) }.asAndroidPath(), paint)
            is Outline.Generic -> canvas.drawPath(outline.path.asAndroidPath(), paint)
        }
        canvas.restore()
    }
}
