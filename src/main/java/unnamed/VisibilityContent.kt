/*
 * Passes its arguments, the composer and the changed bitmask included, unchanged and in the same
 * order to AnimationInternals.animatedEnterExit, adding no logic of its own.
 */
package unnamed

import androidx.compose.runtime.Composer

/** AnimatedVisibility's enter/exit container over a transition (Compose's AnimatedEnterExitImpl). */
object VisibilityContent {
    /**
     * render returns whatever animatedEnterExit returns, so its result type follows that call.
     */
    fun render(
        transition: StateTransition<Any?>,
        visible: (Any?) -> Boolean,
        modifier: UiModifier,
        enter: EnterTransitionSpec,
        exit: ExitTransitionSpec,
        shouldDisposeBlock: (VisibilityState, VisibilityState) -> Boolean,
        content: ComposableContent,
        composer: Composer,
        changed: Int,
    ) = AnimationInternals.animatedEnterExit(
        transition, visible, modifier, enter, exit, shouldDisposeBlock, content, composer, changed,
    )
}
