/*
 * Base of a compiled coroutine state object: resuming it runs invokeSuspend with the boxed Result
 * it was resumed with, and hands invokeSuspend's outcome on to completion unless it suspended
 * again.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

abstract class ContinuationBase(@JvmField val completion: ContinuationHandle<*>?) : ContinuationHandle<Any?> {

    override val context: CoroutineContext
        get() = completion!!.context

    /** result is the boxed Result this state was resumed with. */
    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome: Result<Any?> = try {
            val value = invokeSuspend(result)
            if (value === CoroutineState.COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        @Suppress("UNCHECKED_CAST")
        (completion as Continuation<Any?>).resumeWith(outcome)
    }
}
