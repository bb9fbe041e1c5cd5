package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A step of a state observer, picked by kind (the kinds in use here): 1: its notification step,
 * which the observer's notifier runs once changes invalidated a scope.
 */
public final class ObserverAction implements Function0<Unit> {
    public final Object target;
    public final int kind;

    public ObserverAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind != 1) throw new IllegalStateException("No observer action of kind " + kind);
        ((StateChangeObserver) target).sendNotifications();
        return Unit.INSTANCE;
    }
}
