package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

/**
 * Runs when the runner's job completes after its effect job did (CompletionHandler code 0): the
 * runner is shut down. Its close cause is the effect job's failure, with the runner job's own
 * failure added as suppressed where that is not a cancellation.
 */
public final class RunnerCompletionHandler implements Function1<Throwable, kotlin.Unit> {
    public final CompositionRunner runner;
    public final Throwable effectFailure;

    public RunnerCompletionHandler(CompositionRunner runner, Throwable effectFailure) {
        this.runner = runner;
        this.effectFailure = effectFailure;
    }

    @Override
    public kotlin.Unit invoke(Throwable runnerFailure) {
        synchronized (runner.stateLock) {
            if (effectFailure != null && runnerFailure != null
                    && !(runnerFailure instanceof CancellationException)) {
                effectFailure.addSuppressed(runnerFailure);
            }
            runner.closeCause = effectFailure;
            runner.stateFlow.updateState(null, CompositionRunner.State.ShutDown);
        }
        return kotlin.Unit.INSTANCE;
    }
}
