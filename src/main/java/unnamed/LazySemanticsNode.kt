package unnamed

import androidx.compose.foundation.lazy.LazyListState

/** A lazy list's semantics node: the state its scroll actions move. */
interface LazySemanticsNode {
    val semanticState: LazyListState
}
