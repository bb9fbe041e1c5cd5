package unnamed

import androidx.compose.ui.Modifier

// Compose's Modifier under the shrunk names that TextComposables.Text calls it by.

/** Modifier. */
typealias vy3 = Modifier

/** Modifier.then: this modifier followed by [other]. */
fun vy3.o(other: vy3): vy3 = then(other)

/** Modifier's companion (vy3.a). */
val Modifier.Companion.a: Modifier.Companion get() = this

/** The companion's instance (vy3.a.b): the empty Modifier itself. */
val Modifier.Companion.b: Modifier get() = this

/** ComposedModifierKt: em0.b materializes a layout node's modifier with the given composer. */
object em0 {
    fun b(modifier: vy3, composer: androidx.compose.runtime.a): vy3 = ComposeInternals.materializeModifier(modifier, composer)
}
