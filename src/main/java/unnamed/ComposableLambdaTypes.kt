package unnamed

// Compose's and Kotlin's classes under the names the composable lambdas give them.

/** A restart group's scope, as a composable lambda records it. */
typealias RecomposeHandle = androidx.compose.runtime.RecomposeScope

/** Kotlin's adapted function reference (a reference bound to its receiver). */
typealias AdaptedReference = kotlin.jvm.internal.AdaptedFunctionReference

/** A composable lambda keyed by its group key. */
typealias KeyedLambda = ComposableLambdaImpl

/** The receiver of a content lambda (a row's content, like ComposeScope). */
typealias ContentScope = androidx.compose.foundation.layout.RowScope
