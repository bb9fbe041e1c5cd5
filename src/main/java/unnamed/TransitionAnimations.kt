/*
 * Hands compiled-form deferred-animation calls on to AnimationInternals.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TwoWayConverter

/** TransitionKt: deferredAnimation is Transition.createDeferredAnimation in compiled form. */
object TransitionAnimations {
    /**
     * Passes on the composer held in the given composer's composer property. The changed and
     * default masks go through untouched.
     */
    fun <S, T, V : AnimationVector> deferredAnimation(
        transition: Transition<S>,
        typeConverter: TwoWayConverter<T, V>,
        label: String?,
        composer: androidx.compose.runtime.a,
        changed: Int,
        default: Int,
    ): Transition<S>.DeferredAnimation<T, V> =
        AnimationInternals.createDeferredAnimation(transition, typeConverter, label, composer.composer, changed, default)
}
