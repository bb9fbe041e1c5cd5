package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateObserver;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Compose's SnapshotStateObserver with the members that its apply observer (CollectorStep's default
 * kind) works on, which Compose keeps private: the observer's own pending changes and notifier, read
 * once by reflection, and its drain and notification steps, called on the observer itself.
 */
public final class StateChangeObserver {
    public final SnapshotStateObserver observer;

    /** Changed sets not yet drained: null, one set, or a list of sets. */
    public final AtomicReference<Object> pendingChanges;

    /** Runs a notification step where the observer's owner wants it run. */
    public final Function1<Function0<Unit>, Unit> notifier;

    private final Method drain;
    private final Constructor<?> notification;

    @SuppressWarnings("unchecked")
    public StateChangeObserver(SnapshotStateObserver observer) {
        this.observer = observer;
        try {
            Field pending = SnapshotStateObserver.class.getDeclaredField("pendingChanges");
            pending.setAccessible(true);
            pendingChanges = (AtomicReference<Object>) pending.get(observer);
            Field executor = SnapshotStateObserver.class.getDeclaredField("onChangedExecutor");
            executor.setAccessible(true);
            notifier = (Function1<Function0<Unit>, Unit>) executor.get(observer);
            drain = SnapshotStateObserver.class.getDeclaredMethod("drainChanges");
            drain.setAccessible(true);
            notification = Class.forName(SnapshotStateObserver.class.getName() + "$sendNotifications$1")
                    .getDeclaredConstructor(SnapshotStateObserver.class);
            notification.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Compose's state observer has not the expected members", e);
        }
    }

    /** Moves the pending changes into the observer's scopes; true if a scope became invalid. */
    public boolean drainChanges() {
        try {
            return (Boolean) drain.invoke(observer);
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Tells the invalid scopes' owners of their changes, until no changes are pending. */
    @SuppressWarnings("unchecked")
    public void sendNotifications() {
        Function0<Unit> step;
        try {
            step = (Function0<Unit>) notification.newInstance(observer);
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        step.invoke();
    }

    private static RuntimeException rethrow(Throwable cause) {
        if (cause instanceof RuntimeException) {
            throw (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        throw new IllegalStateException(cause);
    }
}
