package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.AnimatedContentTransitionScopeImpl;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitState;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.LayoutDirection;
import java.lang.reflect.Constructor;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The parts of Compose's AnimatedContent and AnimatedVisibility that the compiled-form
 * reorderableItems and ThemedContent use and that Compose keeps internal to Kotlin callers: the
 * content transition scope, the deferred size animation, the enter/exit container. The size
 * modifier, the measure policy and the content lambda of one key are classes that are not public,
 * reached by reflection.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class AnimationInternals {
    private AnimationInternals() {
    }

    private static final String ANIMATION = "androidx.compose.animation.";

    /** AnimatedContentTransitionScopeImpl.SizeModifier (an inner class: the scope comes first). */
    private static final Constructor<?> sizeModifier = TextInternals.constructor(
            ANIMATION + "AnimatedContentTransitionScopeImpl$SizeModifier", AnimatedContentTransitionScopeImpl.class,
            Transition.DeferredAnimation.class, State.class);
    private static final Constructor<?> measurePolicy = TextInternals.constructor(
            ANIMATION + "AnimatedContentMeasurePolicy", AnimatedContentTransitionScopeImpl.class);
    /** AnimatedContent's content of one key: the key's enter/exit container around the caller's content. */
    private static final Constructor<?> contentLambda = TextInternals.constructor(
            ANIMATION + "AnimatedContentKt$AnimatedContent$6$1", Transition.class, Object.class, Function1.class,
            AnimatedContentTransitionScopeImpl.class, SnapshotStateList.class, kotlin.jvm.functions.Function4.class);

    /** AnimatedContent's root scope, laid out left to right. */
    static <S> AnimatedContentTransitionScope<S> contentTransitionScope(Transition<S> transition, Alignment alignment) {
        return new AnimatedContentTransitionScopeImpl<>(transition, alignment, LayoutDirection.Ltr);
    }

    static void setContentAlignment(AnimatedContentTransitionScope<?> scope, Alignment alignment) {
        ((AnimatedContentTransitionScopeImpl<?>) scope).setContentAlignment(alignment);
    }

    /** The size modifier that animates the container to the target content's size. */
    static Modifier sizeModifier(AnimatedContentTransitionScope<?> scope,
            Transition<?>.DeferredAnimation<?, ?> animation, State<?> sizeTransform) {
        return (Modifier) TextInternals.create(sizeModifier, scope, animation, sizeTransform);
    }

    /** No size animation runs: the container takes its content's size. */
    static void clearAnimatedSize(AnimatedContentTransitionScope<?> scope) {
        ((AnimatedContentTransitionScopeImpl<?>) scope).setAnimatedSize$animation_release(null);
    }

    static MeasurePolicy measurePolicy(AnimatedContentTransitionScope<?> scope) {
        return (MeasurePolicy) TextInternals.create(measurePolicy, scope);
    }

    static Function2<Composer, Integer, Unit> contentLambda(Transition<?> transition, Object targetState,
            Function1<?, ?> transitionSpec, AnimatedContentTransitionScope<?> scope, SnapshotStateList<?> visible,
            Object content) {
        return (Function2<Composer, Integer, Unit>) TextInternals.create(contentLambda, transition, targetState, transitionSpec, scope,
                visible, content);
    }

    /** Transition.createDeferredAnimation. */
    static <S, T, V extends AnimationVector> Transition<S>.DeferredAnimation<T, V> createDeferredAnimation(
            Transition<S> transition, TwoWayConverter<T, V> typeConverter, String label, Composer composer,
            int changed, int defaults) {
        return TransitionKt.createDeferredAnimation(transition, typeConverter, label, composer, changed, defaults);
    }

    /** AnimatedEnterExitImpl with no lookahead callback (its seventh argument left to its default). */
    static void animatedEnterExit(Transition<Object> transition, Function1<Object, Boolean> visible, Modifier modifier,
            EnterTransition enter, ExitTransition exit,
            Function2<EnterExitState, EnterExitState, Boolean> shouldDisposeBlock, Object content, Composer composer,
            int changed) {
        AnimatedVisibilityKt.AnimatedEnterExitImpl(transition, visible, modifier, enter, exit, shouldDisposeBlock, null,
                (Function3) content, composer, changed, DEFAULT_LOOKAHEAD);
    }

    /** AnimatedEnterExitImpl's onLookaheadMeasured left to its default. */
    private static final int DEFAULT_LOOKAHEAD = 64;
}
