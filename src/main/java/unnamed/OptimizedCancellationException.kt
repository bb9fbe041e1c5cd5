package unnamed

import java.util.concurrent.CancellationException

/**
 * A cancellation that keeps no stack trace (filling one in costs time and says nothing here).
 * [flags] is the int its callers pass after the message; it changes nothing.
 */
open class OptimizedCancellationException(message: String?, flags: Int) : CancellationException(message) {
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
