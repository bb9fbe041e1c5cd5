package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * AnimatedContent's content of one target state: Compose's own, which shows [content] for
 * [targetState] in an enter/exit container while the state is in [visible]. Its transition spec is
 * [transitionSpec] applied to [scope].
 */
class ContentItemLambda<S>(
    transition: StateTransition<S>,
    targetState: Any?,
    transitionSpec: (Any?) -> Any?,
    scope: ContentTransitionScope<S>,
    visible: SnapshotStateList<Any?>,
    content: ItemContent,
) : (androidx.compose.runtime.a, Int) -> Unit {
    private val lambda = AnimationInternals.contentLambda(
        transition, targetState, { _: Any? -> transitionSpec(scope) }, scope.scope, visible, content,
    )

    override fun invoke(composer: androidx.compose.runtime.a, changed: Int) {
        lambda.invoke(composer.composer, changed)
    }
}
