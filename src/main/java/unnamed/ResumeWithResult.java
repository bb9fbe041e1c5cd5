/*
 * Frame callback that runs an awaiter's onFrame with the captured long value and resumes the
 * awaiter's continuation with the outcome.
 */
package unnamed;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ResumeWithResult implements Function1 {
    public final long value;

    public ResumeWithResult(long value) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object item) {
        long value = this.value;
        FrameClock.Awaiter awaiter = (FrameClock.Awaiter) item;
        Function1 onFrame = awaiter.onFrame;
        // Nothing happens if onFrame or the continuation is null. An exception from onFrame is
        // wrapped as Result.Failure, so the continuation resumes with the error instead of the
        // throw escaping.
        if (onFrame != null) {
            Continuation continuation = awaiter.continuation;
            if (continuation != null) {
                Object result;
                try {
                    result = onFrame.invoke(value);
                } catch (Throwable th) {
                    result = new Result.Failure(th);
                }
                continuation.resumeWith(result);
            }
        }
        return Unit.INSTANCE;
    }
}
