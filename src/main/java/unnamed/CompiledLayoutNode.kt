package unnamed

import androidx.compose.runtime.Updater

// The layout node emitter's parts (Layout in compiled form) under the shrunk names that
// TextComposables.Text calls them by.

/** ComposeUiNode: a is its companion, with the node's constructor and setters. */
object tl0 {
    object a {
        /** Constructor. */
        @JvmField val b_3 = ComposeInternals.constructor
        /** SetModifier. */
        @JvmField val c_3 = ComposeInternals.setModifier
        /** SetResolvedCompositionLocals. */
        @JvmField val d_3 = ComposeInternals.setLocals
        /** SetMeasurePolicy. */
        @JvmField val e_3 = ComposeInternals.setMeasurePolicy
        /** SetCompositeKeyHash. */
        @JvmField val f = ComposeInternals.setKeyHash
    }
}

/** ComposablesKt: f raises the invalid applier error. */
object wk0 {
    fun f() = ComposeInternals.invalidApplier()
}

/** Updater: d is Updater.set, applying [value] to the node being built when it is new or changed. */
object be4 {
    fun <T, V> d(block: T.(V) -> Unit, composer: androidx.compose.runtime.a, value: V) =
        Updater<T>(composer.composer).set(value, block)
}

/** The node's compound key hash setter, run once the caller found the stored hash out of date. */
object r6 {
    fun <T> d(hash: Int, composer: androidx.compose.runtime.a, value: Int, block: T.(Int) -> Unit) =
        NodeKeys.update(hash, composer, value, block)
}
