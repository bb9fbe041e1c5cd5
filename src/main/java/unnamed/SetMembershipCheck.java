/*
 * Callback given a set of changed objects. Under the watcher's lock it checks whether any changed
 * object is one the watcher tracks, and after releasing the lock it offers a Unit on the watcher's
 * change signal if so. The watcher tracks either one object, when watchedSet is null, or the
 * members of a ScatterSet, whose metadata groups are scanned directly.
 */
package unnamed;

import androidx.collection.ScatterSet;
import androidx.compose.runtime.snapshots.Snapshot;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.channels.SendChannel;

public final class SetMembershipCheck implements TwoArgFunction {
    public final StateWatcher watcher;

    public SetMembershipCheck(StateWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public final Object invoke(Object changedArg, Object snapshotArg) {
        StateWatcher watcher = this.watcher;
        Set set = (Set) changedArg;
        Snapshot snapshot = (Snapshot) snapshotArg;
        SendChannel signal;
        // Only the lookup runs under the lock; the offer on the channel happens after it is
        // released.
        synchronized (watcher.lock) {
            ScatterSet watchedSet = watcher.watchedSet;
            search:
            {
                if (watchedSet == null) {
                    if (CollectionsKt.contains((Iterable) set, watcher.singleWatched)) {
                        signal = watcher.changeSignal;
                    } else {
                        signal = null;
                    }
                } else {
                    Object[] elements = watchedSet.elements;
                    long[] metadata = watchedSet.metadata;
                    int lastIndex = metadata.length - 2;
                    if (lastIndex >= 0) {
                        int i = 0;
                        // Scan the occupied slots of each metadata group for a changed element.
                        while (true) {
                            long group = metadata[i];
                            // Each long holds eight one-byte slot markers. This test skips groups
                            // in which every marker is empty or deleted.
                            if ((((~group) << 7) & group & -9187201950435737472L) != -9187201950435737472L) {
                                // This gives 8 for every group before lastIndex and 7 for the last
                                // one. For i < lastIndex, ~(negative) is non-negative and shifts
                                // to 0; for i == lastIndex, ~0 is -1 and shifts to 1.
                                int slots = 8 - ((~(i - lastIndex)) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    // A low byte below 128 marks a full slot. The element index is
                                    // the group number times 8 plus the slot, for example group 2,
                                    // slot 3 gives element 19.
                                    if ((255 & group) < 128 && set.contains(elements[(i << 3) + slot])) {
                                        signal = watcher.changeSignal;
                                        break search;
                                    }
                                    group >>= 8;
                                }
                                // Only the last group has fewer than 8 slots, so a short count
                                // means the scan has reached the end.
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (i == lastIndex) {
                                break;
                            }
                            i++;
                        }
                        // No tracked element was in the changed set, so nothing is signalled.
                        signal = null;
                    } else {
                        signal = null;
                    }
                }
            }
        }
        if (signal != null) {
            // offer does not suspend, and its result is ignored.
            signal.offer(UnitValue.INSTANCE);
        }
        return UnitValue.INSTANCE;
    }
}
