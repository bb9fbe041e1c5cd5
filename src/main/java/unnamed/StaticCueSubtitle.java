/*
 * Subtitle with one event at time 0. getCues returns the stored list for any time of 0 or later
 * and an empty list before that. getNextEventTimeIndex returns 0 for negative times and -1
 * otherwise, and getEventTime accepts only index 0.
 */
package unnamed;

import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.text.Subtitle;
import java.util.Collections;
import java.util.List;

public final class StaticCueSubtitle implements Subtitle {
    public final List<Cue> cues;

    public StaticCueSubtitle(List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public final List<Cue> getCues(long timeUs) {
        return timeUs >= 0 ? this.cues : Collections.EMPTY_LIST;
    }

    @Override
    public final long getEventTime(int index) {
        Assertions.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public final int getEventTimeCount() { return 1; }

    @Override
    public final int getNextEventTimeIndex(long timeUs) {
        return timeUs < 0 ? 0 : -1;
    }
}
