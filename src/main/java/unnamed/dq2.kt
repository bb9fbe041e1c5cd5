package unnamed

/** Kotlin's one-argument function type under the shrunk name the compiled files use. */
typealias dq2<P, R> = (P) -> R
