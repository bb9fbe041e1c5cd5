/*
 * Captures the arguments of a list composable so it can be invoked later with a Composer and
 * rendered through ListContent.render.
 */
package unnamed

import androidx.compose.runtime.Composer

class ContentComposable(
    val modifier: UiModifier,
    val interactionSource: ListState,
    val state: PaddingSpec,
    val shape: LayoutShape,
    val enabled: Boolean,
    val colors: ColorSet,
    val alignment: Alignments.Horizontal,
    val verticalAlignment: Arrangements.Vertical,
    val onClick: (ListScope) -> Unit,
    val changed: Int,
    val changed1: Int
) : Function2<Composer, Int, Unit> {
    /**
     * p1 is unused. The first flag word is passed with its lowest bit set and the second as
     * stored, each through ChangedFlags.update.
     */
    public override fun invoke(p0: Composer, p1: Int) {
        ListContent.render(
            modifier,
            interactionSource,
            state,
            shape,
            enabled,
            colors,
            alignment,
            verticalAlignment,
            onClick,
            p0,
            ChangedFlags.update(changed or 1),
            ChangedFlags.update(changed1)
        )
    }
    }
