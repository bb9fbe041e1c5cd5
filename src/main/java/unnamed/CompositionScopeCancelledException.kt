/*
 * Cancellation thrown when a coroutine scope leaves the composition.
 */
package unnamed

class CompositionScopeCancelledException : OptimizedCancellationException("The coroutine scope left the composition", 1)
