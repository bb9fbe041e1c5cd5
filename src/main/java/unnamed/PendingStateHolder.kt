/*
 * Process-wide atomic PendingState slot that starts at NoState.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

object PendingStateHolder {

    @JvmField
    val state = AtomicReference<PendingState>(PendingState.NoState)
}
