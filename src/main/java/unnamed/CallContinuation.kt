/*
 * Bridges an HttpCall to a ResponseContinuation: a response resumes it with success, an I/O
 * failure resumes it with that error, and invoking it as a function cancels the call.
 */
package unnamed

import java.io.IOException

class CallContinuation(
    @JvmField val call: HttpCall,
    @JvmField val continuation: ResponseContinuation
) : HttpCallback, (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        try {
            call.cancel()
        } catch (ex: Throwable) {
            // Failures while cancelling are ignored
        }
    }

    override fun onFailure(call: HttpCall, e: IOException) {
        // Failures of an already cancelled call are dropped, so the continuation is not resumed
        // with them.
        if (call.isCanceled()) return
        continuation.resumeWith(Result.failure(e))
    }

    override fun onResponse(call: HttpCall, response: HttpResponse) {
        continuation.resumeWith(Result.success(response))
    }
}
