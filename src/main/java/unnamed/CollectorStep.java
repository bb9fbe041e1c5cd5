/*
 * Acts as a two-argument function whose branch is picked by kind. Kind 0 takes a running count and
 * one coroutine context element and returns the updated count, checked against the context
 * recorded in a SafeCollector. Any other kind merges a set of changed snapshot objects into a
 * StateChangeObserver's atomic pending slot, then may post a notification through the observer's
 * notifier. The slot moves from null, to a single Set, to a List of sets, so concurrent callers
 * never lose a set.
 */
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class CollectorStep implements Function2 {
    /**
     * 0 selects the flow context check; every other value selects the snapshot change merge.
     */
    public final int kind;
    /**
     * Holds a SafeCollector for kind 0 and a StateChangeObserver otherwise; the casts are
     * unchecked, so a mismatched kind throws ClassCastException.
     */
    public final Object target;

    public CollectorStep(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Object target = this.target;
        Object result = null;
        switch (kind) {
            case 0:
                SafeCollector flow = (SafeCollector) target;
                int count = (Integer) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                CoroutineContext.Key currentKey = element.getKey();
                // Null when the collector's recorded context has no element under this key.
                CoroutineContext.Element previous = (CoroutineContext.Element) flow.collectContext.get(currentKey);
                if (currentKey == Job.Key) {
                    Job prevParent = (Job) previous;
                    Job currentParent = (Job) element;
                    // Walks up from the emitting Job through ScopeCoroutine wrappers, reading each
                    // parent handle with a volatile Unsafe read, and stops at the collector's Job,
                    // at a Job that is not a ScopeCoroutine, or at null. For example, an emission
                    // from a scope coroutine whose parent is the collector's Job stops after one
                    // step.
                    while (true) {
                        if (currentParent == null) {
                            currentParent = null;
                            break;
                        } else if (currentParent == prevParent || !(currentParent instanceof ScopeCoroutine)) {
                            break;
                        } else {
                            ScopeCoroutine job = (ScopeCoroutine) currentParent;
                            ChildHandle parent = (ChildHandle) UnsafeHolder.unsafe.getObjectVolatile(job, ScopedTaskFields.PARENT_OFFSET);
                            if (parent != null) {
                                currentParent = parent.getParent();
                            } else {
                                currentParent = null;
                            }
                        }
                    }
                    // The walk ended somewhere other than the collector's Job, so the emission
                    // came from a different coroutine and is rejected.
                    if (currentParent != prevParent) {
                        String message = "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + currentParent + ", expected child of " + prevParent + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'";
                        throw new IllegalStateException(message.toString());
                    } else if (prevParent != null) {
                        count++;
                    }
                } else if (element != previous) {
                    // A differing non-Job element returns Integer.MIN_VALUE instead of a count, so
                    // later increments from it stay negative for any realistic number of elements.
                    return Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return count;
            default:
                StateChangeObserver state = (StateChangeObserver) target;
                Set newObservations = (Set) obj;
                Snapshot invalidateAll = (Snapshot) obj2;
                retry:
                while (true) {
                    AtomicReference ref = state.pendingChanges;
                    Object old = ref.get();
                    Collection newSet;
                    // With nothing pending the new set is stored as is; a single pending Set
                    // becomes a two-element list; a pending List gets a copy with the new set
                    // appended. For example, pending {a} plus {b} becomes [{a}, {b}].
                    if (old == null) {
                        newSet = newObservations;
                    } else if (old instanceof Set) {
                        Set[] elements = {(Set) old, newObservations};
                        newSet = (Collection) CollectionsKt.listOf(elements);
                    } else if (old instanceof List) {
                        newSet = CollectionsKt.plus((Collection) old, (Iterable) CollectionsKt.listOf(newObservations));
                    } else {
                        // Any other stored type is reported through composeRuntimeError.
                        androidx.compose.runtime.ComposerKt.composeRuntimeError("Unexpected notification");
                        Errors.throwUnreachable();
                        break;
                    }
                    // Retry from a fresh read when another thread changed the pending set.
                    while (!ref.compareAndSet(old, newSet)) {
                        // A failed compareAndSet with the slot still equal to old retries the same
                        // swap; only a real change by another thread restarts from a fresh read.
                        if (ref.get() != old) {
                            continue retry;
                        }
                    }
                    // The notifier is scheduled only after the merge is published, and only when
                    // drainChanges returns true.
                    if (state.drainChanges()) {
                        state.notifier.invoke(new ObserverAction(state, 1));
                    }
                    result = Unit.INSTANCE;
                    break;
                }
                break;
        }
        return result;
    }
}
