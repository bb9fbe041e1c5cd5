package unnamed;

import androidx.media3.common.Timeline;

import java.util.ArrayList;
import java.util.List;

/**
 * Media3's player (ExoPlayerImpl) as the merged classes read it. Media3 keeps these members
 * private, so the ones called are written here; the player publishes a new state itself
 * (updateState).
 */
public abstract class PlayerCore {
    /** Operations sent to the playback thread whose updates have not all come back. */
    public int pendingOperations;
    /** The position discontinuity reason waiting to be published, and whether one waits. */
    public int pendingReason;
    public boolean hasPendingReason;
    /** The play-when-ready change reason waiting to be published. */
    public int pendingChangeReason;
    /** The state last published. */
    public PlayerStateInfo state;
    /** The masked media item index (-1 for none) and position, for when the timeline is empty. */
    public int maskingIndex;
    public long maskingPositionMs;
    /** One holder per media source of the playlist, in playlist order. */
    public final List<Holder> holders = new ArrayList<>();
    /** A period the player reuses for its lookups. */
    public final Timeline.Period period = new Timeline.Period();
    /** The player's analytics collector. */
    public AnalyticsCollector r;

    /**
     * Publishes [newState] to the player's listeners, with the reasons of its changes and, for a
     * position discontinuity, the window position (us) it started at.
     */
    public abstract void updateState(PlayerStateInfo newState, int timelineChangeReason, int playWhenReadyChangeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityWindowStartPositionUs);

    /** A media source of the playlist: its uid and its latest timeline. */
    public static final class Holder implements TimelineSource {
        public final Object uid;
        public Timeline timeline;

        public Holder(Object uid, Timeline timeline) {
            this.uid = uid;
            this.timeline = timeline;
        }

        @Override
        public Object getUid() {
            return uid;
        }

        @Override
        public Timeline getTimeline() {
            return timeline;
        }
    }

    /** The player's listener to its renderers and components (shrunk to e.b); this$0 is its player. */
    public static class Callbacks {
        public PlayerCore this$0;
    }
}
