package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyKey

/** A typed semantics key (Compose's SemanticsPropertyKey). */
typealias ValueKey<T> = SemanticsPropertyKey<T>
