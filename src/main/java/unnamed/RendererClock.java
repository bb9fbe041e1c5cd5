package unnamed;

import androidx.media3.exoplayer.MediaClock;

/** A renderer's {@link MediaClock} that can also tell whether it has reached the end. */
public interface RendererClock extends MediaClock {

    /** Returns whether the clock has reached the end of its media. */
    boolean isEnded();
}
