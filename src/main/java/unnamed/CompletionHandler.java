/*
 * One-argument callback whose code picks the behaviour. Code 0 shuts down a CompositionRunner
 * under its state lock: with no runner job it moves straight to ShutDown; otherwise it moves to
 * ShuttingDown, cancels the job and lets a RunnerCompletionHandler finish once the job completes.
 * Any other code passes the argument to a static helper on the target and returns that helper's
 * result.
 */
package unnamed;

import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Uc;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.Job;

public final class CompletionHandler implements OneArgFunction {

    public final int code;

    public final Object target;

    public CompletionHandler(Object obj, int i) {
        this.code = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.code;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // The incoming Throwable becomes the cause for both the recorded closeCause and
                // the job cancellation.
                CancellationException cancellation = ExceptionsKt.CancellationException("Recomposer effect job completed", (Throwable) obj);
                CompositionRunner runner = (CompositionRunner) obj2;
                // One lock covers the state change, the cancel and the continuation reset, so
                // other holders of the lock see them together.
                synchronized (runner.stateLock) {
                    Job job = runner.runnerJob;
                    if (job == null) {
                        // No running job: shut down immediately
                        runner.closeCause = cancellation;
                        runner.stateFlow.updateState(null, CompositionRunner.State.ShutDown);
                        Unit result = Unit.INSTANCE;
                    } else {
                        runner.stateFlow.updateState(null, CompositionRunner.State.ShuttingDown);
                        job.cancel(cancellation);
                        runner.workContinuation = null;
                        job.invokeOnCompletion(new RunnerCompletionHandler(runner, (Throwable) obj));
                    }
                }
                break;
            default:
                return Uc.h((Uc) obj2, (InMobiNative) obj);
        }
        return Unit.INSTANCE;
    }
}
