/*
 * Joins several child timelines end to end into one Media3 timeline. The constructor records, for
 * each child, the global index of its first window and its first period as running totals, and
 * maps each child uid to its position. The base class calls lookups that turn a global index into
 * a child by searching those start arrays. The list constructor takes the timelines and uids from
 * TimelineSource items in list order.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.AbstractConcatenatedTimeline;
import androidx.media3.exoplayer.source.ShuffleOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class ConcatenatedTimeline extends AbstractConcatenatedTimeline
{
    public final HashMap<Object, Integer> childIndexByUid;
    public final int periodCount;
    public final int windowCount;
    public final int[] firstWindowIndices;
    public final int[] firstPeriodIndices;
    public final Object[] uids;
    public final Timeline[] timelines;
    
    public ConcatenatedTimeline(final ArrayList list, final ShuffleOrder order) {
        this(timelinesOf(list), uidsOf(list), order);
    }
    
    private static Timeline[] timelinesOf(final ArrayList list) {
        final Timeline[] array = new Timeline[list.size()];
        int n = 0;
        // Raw list elements are cast to TimelineSource here, so any other element type throws
        // ClassCastException.
        final Iterator<TimelineSource> iterator = list.iterator();
        while (iterator.hasNext()) {
            array[n++] = iterator.next().getTimeline();
        }
        return array;
    }
    
    private static Object[] uidsOf(final ArrayList list) {
        final Object[] array = new Object[list.size()];
        int n = 0;
        final Iterator<TimelineSource> iterator = list.iterator();
        while (iterator.hasNext()) {
            array[n++] = iterator.next().getUid();
        }
        return array;
    }
    
    public ConcatenatedTimeline(final Timeline[] timelines, final Object[] uids, final ShuffleOrder order) {
        super(/* isAtomic= */ false, order);
        final int length = timelines.length;
        this.timelines = timelines;
        this.firstWindowIndices = new int[length];
        this.firstPeriodIndices = new int[length];
        this.uids = uids;
        this.childIndexByUid = new HashMap<Object, Integer>();
        // Example: children with 2, 0 and 3 periods give firstPeriodIndices {0, 2, 2} and a
        // periodCount of 5.
        int periodTotal = 0;
        int windowTotal = 0;
        int index = 0;
        for (final Timeline timeline : timelines) {
            this.timelines[index] = timeline;
            this.firstPeriodIndices[index] = periodTotal;
            this.firstWindowIndices[index] = windowTotal;
            periodTotal += timeline.getPeriodCount();
            windowTotal += this.timelines[index].getWindowCount();
            // If two children share a uid, the map keeps the later index.
            this.childIndexByUid.put(uids[index], index);
            ++index;
        }
        this.periodCount = periodTotal;
        this.windowCount = windowTotal;
    }
    
    @Override
    public final int getWindowCount() {
        return this.windowCount;
    }
    
    @Override
    public final int getPeriodCount() {
        return this.periodCount;
    }

    // Child lookups the concatenating base class asks for; the start-index arrays are ascending.

    @Override
    protected final int getChildIndexByPeriodIndex(final int periodIndex) {
        // Searching for index + 1 without inclusion finds the last start at or below the index.
        // With starts {0, 2, 2}, period 2 searches for 3 and lands on child 2, passing over the
        // empty child 1; period 1 lands on child 0.
        return Util.binarySearchFloor(this.firstPeriodIndices, periodIndex + 1, false, false);
    }

    @Override
    protected final int getChildIndexByWindowIndex(final int windowIndex) {
        return Util.binarySearchFloor(this.firstWindowIndices, windowIndex + 1, false, false);
    }

    @Override
    protected final int getChildIndexByChildUid(final Object childUid) {
        final Integer index = this.childIndexByUid.get(childUid);
        // An unknown uid gives -1 rather than throwing.
        return index == null ? -1 : index;
    }

    @Override
    protected final Timeline getTimelineByChildIndex(final int childIndex) {
        return this.timelines[childIndex];
    }

    @Override
    protected final int getFirstPeriodIndexByChildIndex(final int childIndex) {
        return this.firstPeriodIndices[childIndex];
    }

    @Override
    protected final int getFirstWindowIndexByChildIndex(final int childIndex) {
        return this.firstWindowIndices[childIndex];
    }

    @Override
    protected final Object getChildUidByChildIndex(final int childIndex) {
        return this.uids[childIndex];
    }
}
