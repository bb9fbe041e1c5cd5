package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * What an effect leaves to undo when it leaves the composition. Kind 0, the only one built, takes
 * out of observers the observer the effect added.
 */
public final class RemovalHandle implements DisposableEffectResult {
    public final int kind;
    public final Observers observers;
    public final Observer observer;

    public RemovalHandle(int kind, Observers observers, Observer observer) {
        this.kind = kind;
        this.observers = observers;
        this.observer = observer;
    }

    @Override
    public void dispose() {
        observers.remove(observer);
    }
}
