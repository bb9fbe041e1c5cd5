/*
 * Supplies a column layout policy for an arrangement and an alignment, reusing one shared instance
 * for the defaults.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// Shared policy for the default arrangement and alignment
@JvmField
val Default = ColumnLayoutPolicy(Arrangements.defaultVertical, Alignments.Defaults.defaultHorizontal)

@Composable
fun rememberValue(background: Arrangements.Vertical, content: BiasAlignments.Horizontal): ColumnLayoutPolicy {
    // The default pair skips remember. Any other pair is remembered by both keys and rebuilt only
    // when either of them changes.
    return if (background == Arrangements.defaultVertical && content == Alignments.Defaults.defaultHorizontal) {
        Default
    } else {
        remember(background, content) { ColumnLayoutPolicy(background, content) }
    }
}
