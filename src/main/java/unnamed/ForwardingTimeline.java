/*
 * Wraps a Media3 timeline and answers every window and period query by passing it unchanged to the
 * wrapped timeline.
 */
package unnamed;

import androidx.media3.common.Timeline;

public abstract class ForwardingTimeline extends Timeline
{
    public final Timeline timeline;
    
    public ForwardingTimeline(final Timeline timeline) {
        this.timeline = timeline;
    }
    
    /**
     * The window count, the period count and the window navigation methods are final, so
     * subclasses can't change the layout. getPeriod, getIndexOfPeriod, getUidOfPeriod and
     * getWindow stay open for overriding.
     */
    @Override
    public final int getFirstWindowIndex(final boolean b) {
        return this.timeline.getFirstWindowIndex(b);
    }
    
    @Override
    public int getIndexOfPeriod(final Object o) {
        return this.timeline.getIndexOfPeriod(o);
    }
    
    @Override
    public final int getLastWindowIndex(final boolean b) {
        return this.timeline.getLastWindowIndex(b);
    }
    
    @Override
    public final int getNextWindowIndex(final int n, final int n2, final boolean b) {
        return this.timeline.getNextWindowIndex(n, n2, b);
    }
    
    @Override
    public Timeline.Period getPeriod(final int n, final Timeline.Period period, final boolean b2) {
        return this.timeline.getPeriod(n, period, b2);
    }
    
    @Override
    public final int getWindowCount() {
        return this.timeline.getWindowCount();
    }
    
    @Override
    public final int getPreviousWindowIndex(final int n, final int n2, final boolean b) {
        return this.timeline.getPreviousWindowIndex(n, n2, b);
    }
    
    @Override
    public Object getUidOfPeriod(final int n) {
        return this.timeline.getUidOfPeriod(n);
    }
    
    @Override
    public Timeline.Window getWindow(final int n, final Timeline.Window window, final long n2) {
        return this.timeline.getWindow(n, window, n2);
    }
    
    @Override
    public final int getPeriodCount() {
        return this.timeline.getPeriodCount();
    }
}
