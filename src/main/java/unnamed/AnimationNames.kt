package unnamed

import androidx.collection.MutableScatterMap
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// Compose's animation types and the facades around them under the names that reorderableItems
// (AnimatedContent in compiled form), ThemedContent and VectorConstants give them.

typealias StateTransition<S> = Transition<S>
typealias TransitionTransform = ContentTransform
typealias SizeTransformSpec = SizeTransform
typealias MutableValueState<T> = MutableState<T>
typealias KeyedContentMap<K, V> = MutableScatterMap<K, V>
typealias EnterTransitionSpec = EnterTransition
typealias ExitTransitionSpec = ExitTransition
typealias VisibilityState = EnterExitState

/** AnimatedContent's content: the content of one target state. */
typealias ItemContent = @Composable AnimatedContentScope.(Any?) -> Unit

/** AnimatedVisibility's content. */
typealias ComposableContent = @Composable AnimatedVisibilityScope.() -> Unit

typealias AnimationVector2D = androidx.compose.animation.core.AnimationVector2D
typealias AnimationVector3D = androidx.compose.animation.core.AnimationVector3D
typealias AnimationVector4D = androidx.compose.animation.core.AnimationVector4D

/** ComposedModifierKt: the layout node's modifier materialized. */
typealias ComposedModifiers = ModifierMaterializer

/** Compose UI's CompositionLocalsKt. */
typealias UiLocals = sn0
