/*
 * Collects a flow while telling upstream failures apart from failures of the downstream collector.
 * The wrapping lambda records any exception the collector throws before rethrowing it. The outer
 * catch then compares the caught exception with that record and with the job's cancellation cause.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects this flow into [collector]. Returns the exception thrown by the upstream flow,
 * or null when collection completed normally. Exceptions thrown by the collector itself
 * and cancellation of the current job are rethrown.
 */
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
suspend fun <T> Flow<T>.collectSafely(collector: FlowCollector<T>): Throwable? {
    var cause: Throwable? = null
    try {
        collect { value ->
            try {
                collector.emit(value)
            } catch (e: Throwable) {
                // Recording before the rethrow lets the outer handler recognize this exception if
                // upstream lets it propagate unchanged.
                cause = e
                throw e
            }
        }
    } catch (e: Throwable) {
        val thisException: Throwable? = cause
        if (thisException == null || thisException != e) {
            val job = coroutineContext[Job]
            val jobCancellationException = if (job != null && job.isCancelled) {
                job.getCancellationException()
            } else {
                null
            }
            if (jobCancellationException == null || jobCancellationException != e) {
                if (thisException == null) {
                    return e
                }
                // Example: the collector threw X and upstream then threw a different Y; if Y is a
                // cancellation, Y is suppressed into X and X is thrown, otherwise X is suppressed
                // into Y and Y is thrown.
                if (e is CancellationException) {
                    thisException.addSuppressed(e)
                    throw thisException
                }
                e.addSuppressed(thisException)
                throw e
            }
        }
        throw e
    }
    return null
}
