package unnamed

import androidx.collection.MutableScatterSet
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusTargetModifierNode

// The parts of focus invalidation: node sets and the nodes they hold, under the names the
// invalidator gives them.

/** A mutable set of nodes (androidx.collection's MutableScatterSet). */
typealias MutableNodeSet<E> = MutableScatterSet<E>

/** A focus target's node. */
typealias TargetNode = FocusTargetModifierNode

/** A focus event's node. */
typealias EventNode = FocusEventModifierNode

/** The owner whose focus the invalidated nodes change (its FocusManager). */
typealias InvalidationOwner = FocusManager

object NodeSetFactory {
    fun <E> create(): MutableNodeSet<E> = MutableScatterSet()
}
