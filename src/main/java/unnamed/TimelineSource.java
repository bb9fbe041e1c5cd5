package unnamed;

import androidx.media3.common.Timeline;

/** A source entry of a {@link ConcatenatedTimeline}: its uid and its current timeline. */
public interface TimelineSource {

    /** Returns the uid that names this source in the concatenated timeline. */
    Object getUid();

    /** Returns this source's current timeline. */
    Timeline getTimeline();
}
