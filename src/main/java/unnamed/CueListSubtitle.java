package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.Subtitle;
import com.google.common.collect.ImmutableList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A {@link Subtitle} made of a list of {@link CuesWithTiming}. Each item's cues show from its start
 * time (unset counts as 0) and, when it has a duration, an empty cue list follows at its end. Items
 * are ordered by start time; where one starts before the previous event ends, it replaces that
 * event.
 */
public final class CueListSubtitle implements Subtitle {
    public final ImmutableList<ImmutableList<Cue>> eventCues;
    public final long[] eventTimesUs;

    public CueListSubtitle(List<CuesWithTiming> cuesWithTimingList) {
        long[] times = new long[cuesWithTimingList.size() * 2];
        Arrays.fill(times, Long.MAX_VALUE);
        ArrayList<ImmutableList<Cue>> cues = new ArrayList<>();
        List<CuesWithTiming> sorted = new ArrayList<>(cuesWithTimingList);
        // A stable sort keeps items with the same start time in their given order.
        sorted.sort((first, second) -> Long.compare(startTimeUs(first), startTimeUs(second)));
        int eventIndex = 0;
        for (CuesWithTiming cuesWithTiming : sorted) {
            long startTimeUs = startTimeUs(cuesWithTiming);
            if (eventIndex == 0 || times[eventIndex - 1] < startTimeUs) {
                times[eventIndex++] = startTimeUs;
                cues.add(cuesWithTiming.cues);
            } else {
                // Overlapping or same start: this item takes over the last event.
                times[eventIndex - 1] = startTimeUs;
                cues.set(eventIndex - 1, cuesWithTiming.cues);
            }
            if (cuesWithTiming.durationUs != C.TIME_UNSET) {
                times[eventIndex++] = startTimeUs + cuesWithTiming.durationUs;
                cues.add(ImmutableList.of());
            }
        }
        this.eventTimesUs = times;
        this.eventCues = ImmutableList.copyOf(cues);
    }

    private static long startTimeUs(CuesWithTiming cuesWithTiming) {
        return cuesWithTiming.startTimeUs == C.TIME_UNSET ? 0 : cuesWithTiming.startTimeUs;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        int index = Util.binarySearchCeil(eventTimesUs, timeUs, /* inclusive= */ false, /* stayInBounds= */ false);
        return index < eventCues.size() ? index : C.INDEX_UNSET;
    }

    @Override
    public int getEventTimeCount() {
        return eventCues.size();
    }

    @Override
    public long getEventTime(int index) {
        Assertions.checkArgument(index < eventCues.size());
        return eventTimesUs[index];
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        int index = Util.binarySearchFloor(eventTimesUs, timeUs, /* inclusive= */ true, /* stayInBounds= */ false);
        return index == -1 ? ImmutableList.of() : eventCues.get(index);
    }
}
