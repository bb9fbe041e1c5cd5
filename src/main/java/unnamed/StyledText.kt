/*
 * Carries a piece of text together with its spans and its full set of drawing styles (colors,
 * optional foreground and background encoders, size, shadow, decoration, spacing and offsets), and
 * gives it value semantics. equals and hashCode both cover every constructor property, so two
 * instances built from the same values compare equal and hash alike, which lets them serve as map
 * keys or cache entries. hashCode folds the properties in a fixed order, with each step's result
 * feeding the next.
 */
package unnamed

import androidx.compose.ui.graphics.vector.PathNode as TextSpan

class StyledText(
    val text: String,
    val spans: List<TextSpan>,
    val color: Int,
    val foreground: BaseEncoder?,
    val fontSize: Float,
    val background: BaseEncoder?,
    val shadowBlur: Float,
    val shadowOffsetX: Float,
    val shadowColor: Int,
    val decoration: Int,
    val letterSpacing: Float,
    val lineHeight: Float,
    val baselineShift: Float,
    val underlineOffset: Float
) : StyleNode() {
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            // Requires the exact same runtime class, so an instance of a subclass never equals a
            // plain StyledText, even when every value matches.
            if (other == null || StyledText::class.java != other.javaClass) return false
            val styledText = other as StyledText
            if (text != styledText.text) return false
            if (foreground != styledText.foreground) return false
            if (fontSize != styledText.fontSize) return false
            if (background != styledText.background) return false
            if (shadowBlur != styledText.shadowBlur) return false
            if (shadowOffsetX != styledText.shadowOffsetX) return false
            if (shadowColor != styledText.shadowColor) return false
            if (decoration != styledText.decoration) return false
            if (letterSpacing != styledText.letterSpacing) return false
            if (lineHeight != styledText.lineHeight) return false
            if (baselineShift != styledText.baselineShift) return false
            if (underlineOffset != styledText.underlineOffset) return false
            if (color != styledText.color) return false
            // Spans are compared last with list equality, so both the order and the equality of
            // the elements matter.
            return spans == styledText.spans
        }
        return true
    }

    override fun hashCode(): Int {
        val textHash = HashHelper.combine(text.hashCode() * 31, 31, spans)
        // A null foreground or background contributes 0 here, which matches equals, where two
        // nulls compare equal.
        val foregroundHash = (textHash + (if (foreground != null) foreground.hashCode() else 0)) * 31
        val fontSizeHash = FloatHasher.combine(fontSize, foregroundHash, 31)
        val backgroundHash = (fontSizeHash + (if (background != null) background.hashCode() else 0)) * 31
        val shadowBlurHash = FloatHasher.combine(shadowBlur, backgroundHash, 31)
        val shadowOffsetXHash = FloatHasher.combine(shadowOffsetX, shadowBlurHash, 31)
        val shadowColorHash = IntHasher.combine(shadowColor, shadowOffsetXHash, 31)
        val decorationHash = IntHasher.combine(decoration, shadowColorHash, 31)
        val letterSpacingHash = FloatHasher.combine(letterSpacing, decorationHash, 31)
        val lineHeightHash = FloatHasher.combine(lineHeight, letterSpacingHash, 31)
        val baselineShiftHash = FloatHasher.combine(baselineShift, lineHeightHash, 31)
        val underlineOffsetHash = FloatHasher.combine(underlineOffset, baselineShiftHash, 31)
        // Color is also compared in equals, so adding it here keeps the rule that equal objects
        // have equal hashes.
        return color.hashCode() + underlineOffsetHash
    }
}
