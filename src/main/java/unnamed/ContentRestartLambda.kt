/*
 * Keeps every argument of one reorderableItems call, so the call can be repeated with whatever
 * composer it is handed.
 */
package unnamed

import androidx.compose.ui.Alignment

/** Runs reorderableItems again with the same arguments when its scope is invalidated. */
class ContentRestartLambda<S>(
    private val state: StateTransition<S>,
    private val modifier: UiModifier,
    private val key: (Any?) -> Any?,
    private val spec: Alignment,
    private val items: (Any?) -> Any?,
    private val composable: ItemContent,
    private val changed: Int,
) : (androidx.compose.runtime.a, Int) -> Unit {
    /**
     * The force argument is ignored. The stored changed flags, with their lowest bit set, go
     * through ChangedFlags.update instead.
     */
    override fun invoke(composer: androidx.compose.runtime.a, force: Int) = reorderableItems(
        state, modifier, key, spec, items, composable, composer, ChangedFlags.update(changed or 1),
    )
}
