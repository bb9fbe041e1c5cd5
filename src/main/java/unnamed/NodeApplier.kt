package unnamed

/** Compose's applier (what inserts, moves and removes a composition's nodes). */
typealias NodeApplier<N> = androidx.compose.runtime.Applier<N>
