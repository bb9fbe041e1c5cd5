package unnamed

import kotlinx.coroutines.CancellableContinuation

/** The coroutine a CallContinuation resumes with the call's response. */
typealias ResponseContinuation = CancellableContinuation<HttpResponse>
