package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

/**
 * AnimatedContent's root scope over [transition]. Compose keeps its scope class internal to Kotlin
 * callers: this holds the real one, which the content lambdas, the size modifier and the measure
 * policy are handed.
 */
class ContentTransitionScope<S>(val transition: Transition<S>, alignment: Alignment) {
    val scope: AnimatedContentTransitionScope<S> = AnimationInternals.contentTransitionScope(transition, alignment)

    /** Where content smaller than the container is placed in it. */
    var alignment: Alignment
        get() = scope.contentAlignment
        set(value) = AnimationInternals.setContentAlignment(scope, value)

    companion object {
        /**
         * The container's size modifier: with a size animation, the container animates to the size
         * of the target content; without, it takes its content's size.
         */
        fun <S> SizeElement(
            animation: Transition<S>.DeferredAnimation<IntSize, AnimationVector2D>?,
            sizeTransform: State<SizeTransform?>,
            scope: ContentTransitionScope<S>,
        ): Modifier {
            if (animation == null) {
                AnimationInternals.clearAnimatedSize(scope.scope)
                return Modifier
            }
            return AnimationInternals.sizeModifier(scope.scope, animation, sizeTransform)
        }
    }
}
