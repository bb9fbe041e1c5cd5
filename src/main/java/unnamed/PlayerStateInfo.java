package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

/**
 * Media3's playback info (private to Media3) as the merged classes read it: the timeline, the
 * period playing, its positions (us) and the playback state. The older player's is PlaybackState.
 */
public final class PlayerStateInfo {
    public final Timeline timeline;
    public final MediaSource.MediaPeriodId periodId;
    /** Where the latest position discontinuity started, in the period. */
    public final long startPositionUs;
    public final long positionUs;
    public final int playbackState;

    public PlayerStateInfo(Timeline timeline, MediaSource.MediaPeriodId periodId, long startPositionUs, long positionUs, int playbackState) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.startPositionUs = startPositionUs;
        this.positionUs = positionUs;
        this.playbackState = playbackState;
    }
}
