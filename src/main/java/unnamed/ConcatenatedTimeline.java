package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class ConcatenatedTimeline extends MultiTimelineBase
{
    public final HashMap<Object, Integer> childIndexByUid;
    public final int periodCount;
    public final int windowCount;
    public final int[] firstWindowIndices;
    public final int[] firstPeriodIndices;
    public final Object[] uids;
    public final TimelineBase[] timelines;
    
    /**
     * Timelines and uids are read from the same list in the same order, so index i in both arrays
     * names the same source.
     */
    public ConcatenatedTimeline(final ArrayList list, final PlaybackOrder order) {
        this(timelinesOf(list), uidsOf(list), order);
    }
    
    private static TimelineBase[] timelinesOf(final ArrayList list) {
        final TimelineBase[] array = new TimelineBase[list.size()];
        int n = 0;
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
    
    /**
     * uids must be at least as long as timelines. If a uid repeats, childIndexByUid keeps the
     * later index.
     */
    public ConcatenatedTimeline(final TimelineBase[] timelines, final Object[] uids, final PlaybackOrder order) {
        super(order);
        final int length = timelines.length;
        this.timelines = timelines;
        this.firstWindowIndices = new int[length];
        this.firstPeriodIndices = new int[length];
        this.uids = uids;
        this.childIndexByUid = new HashMap<Object, Integer>();
        int periodTotal = 0;
        int windowTotal = 0;
        int index = 0;
        for (final TimelineBase timeline : timelines) {
            this.timelines[index] = timeline;
            // Start indices are running totals. Children with 2, 3 and 1 periods start at 0, 2 and
            // 5, and periodCount becomes 6.
            this.firstPeriodIndices[index] = periodTotal;
            // Windows are totalled the same way, independently of periods.
            this.firstWindowIndices[index] = windowTotal;
            periodTotal += timeline.getPeriodCount();
            windowTotal += this.timelines[index].getWindowCount();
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
}
