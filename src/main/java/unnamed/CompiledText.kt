package unnamed

import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

// Compose's text types, locals and modifier elements under the shrunk names that
// TextComposables.Text (BasicText in compiled form) calls them by.

/** TextStyle. */
typealias w36 = TextStyle

/**
 * ColorProducer: BasicText's `color` argument. TextComposables.Text names it onTextLayout, but it fills
 * BasicText's color slot and is handed to the elements' ColorProducer argument.
 */
typealias zg0 = ColorProducer

/** AnnotatedString: qi(text) is the plain string with no styles. */
typealias qi = AnnotatedString

/** FontFamily, with its Resolver as cm2.a. */
object cm2 {
    typealias a = FontFamily.Resolver
}

/** CompositionLocalsKt of Compose UI: k_2 is LocalFontFamilyResolver; layoutDirection is LocalLayoutDirection. */
object sn0 {
    @JvmField val k_2 = LocalFontFamilyResolver
    @JvmField val layoutDirection = LocalLayoutDirection
}

/** TextStringSimpleElement: the modifier that lays out and draws a plain string. */
fun t36(
    text: String, style: w36, fontFamilyResolver: cm2.a, overflow: Int, softWrap: Boolean, maxLines: Int,
    minLines: Int, color: zg0?,
): vy3 = TextInternals.textStringSimpleElement(text, style, fontFamilyResolver, overflow, softWrap, maxLines, minLines, color)

/** TextAnnotatedStringElement: the modifier that lays out and draws an annotated string. */
fun i26(
    text: qi, style: w36, fontFamilyResolver: cm2.a, overflow: Int, softWrap: Boolean, maxLines: Int,
    minLines: Int, color: zg0?,
): vy3 = TextInternals.textAnnotatedStringElement(text, style, fontFamilyResolver, overflow, softWrap, maxLines, minLines, color)

/** SelectableTextAnnotatedStringElement: an annotated string's modifier that takes part in selection. */
fun hf5(
    text: qi, style: w36, fontFamilyResolver: cm2.a, overflow: Int, softWrap: Boolean, maxLines: Int,
    minLines: Int, selectionController: mf5?, color: zg0?,
): vy3 = TextInternals.selectableTextAnnotatedStringElement(
    text, style, fontFamilyResolver, overflow, softWrap, maxLines, minLines, selectionController, color,
)

/** EmptyMeasurePolicy: a_4 is BasicText's measure policy for a layout node with no children. */
object v82 {
    @JvmField val a_4: MeasurePolicy = TextInternals.emptyMeasurePolicy()
}
