package unnamed;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The part of Compose's Recomposer that the completion handlers of its effect job and of its runner
 * job (CompletionHandler code 0, RunnerCompletionHandler) work on; Compose keeps these members
 * private. Every change of the runner's job, close cause, state or waiting work is made under
 * stateLock.
 */
public final class CompositionRunner {
    /** The runner's states, as Compose's Recomposer.State names them. */
    public enum State {
        ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork
    }

    public final Object stateLock = new Object();

    /** The job that runs the recompositions, while it runs; null before it starts or once shut down. */
    public Job runnerJob;

    /** Why the runner was closed, once it was. */
    public Throwable closeCause;

    /** The continuation of the runner waiting for work, while it waits. */
    public CancellableContinuation<kotlin.Unit> workContinuation;

    public final StateHolder stateFlow = new StateHolder(State.Inactive);

    /** The runner's state as a flow that its observers collect. */
    public static final class StateHolder {
        public final MutableStateFlow<State> flow;

        StateHolder(State initial) {
            flow = StateFlowKt.MutableStateFlow(initial);
        }

        /**
         * Sets the state to value if it is expected now; a null expected sets it whatever it is.
         * Returns whether the state is value now.
         */
        public boolean updateState(Object expected, Object value) {
            if (expected == null) {
                flow.setValue((State) value);
                return true;
            }
            return flow.compareAndSet((State) expected, (State) value);
        }
    }
}
