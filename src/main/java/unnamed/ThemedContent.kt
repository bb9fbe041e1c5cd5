/*
 * Captures the arguments of a visibility composable so it can be invoked later with a Composer and
 * rendered through VisibilityContent.render.
 */
package unnamed

import androidx.compose.runtime.Composer

class ThemedContent(
    val state: StateTransition<Any?>,
    val onValueChange: (Any?) -> Boolean,
    val modifier: UiModifier,
    val colors: EnterTransitionSpec,
    val typography: ExitTransitionSpec,
    val shouldDispose: (VisibilityState, VisibilityState) -> Boolean,
    val content: ComposableContent,
    changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * p1 is not used. The flags are a fixed constant passed through ChangedFlags.update, and the
     * constructor's changed value is not stored.
     */
    public override fun invoke(p0: Composer, p1: Int) {
        VisibilityContent.render(
            state,
            onValueChange,
            modifier,
            colors,
            typography,
            shouldDispose,
            content,
            p0,
            ChangedFlags.update(12582913)
        )
    }

}
