/*
 * Holds one snapshot of exoplayer2 player state: timeline, current and loading period ids,
 * positions, status, error, tracks, metadata and play settings. Most fields are final. Each with
 * method builds a new instance that copies every field from this one except the ones it replaces,
 * so a state already handed to listeners never changes under them. Three buffering and position
 * fields are volatile and stay writable, so they can be updated in place and read from other
 * threads. Each copy takes their values at the moment it is made.
 */
package unnamed;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectorResult;

import java.util.List;

public final class PlaybackState
{
    /**
     * The uid is a new Object, which equals no other uid, so this id never matches a real period.
     */
    public static final MediaSource.MediaPeriodId EMPTY_PERIOD_ID;
    public final long durationUs;
    @Nullable
    public final ExoPlaybackException playbackError;
    public final int playbackState;
    public final int playbackSuppressionReason;
    public final PlaybackParameters playbackParameters;
    public final boolean playWhenReady;
    public final long positionUs;
    public final MediaSource.MediaPeriodId periodId;
    public final List<Metadata> staticMetadata;
    public final TrackGroupArray trackGroups;
    public final TrackSelectorResult trackSelectorResult;
    public final MediaSource.MediaPeriodId loadingPeriodId;
    public final boolean isLoading;
    public final boolean isTransitioning;
    public final Timeline timeline;
    /**
     * These three fields can change after construction; all other fields are fixed.
     */
    public volatile long bufferedPositionUs;
    public volatile long totalBufferedDurationUs;
    public volatile long requestedContentPositionUs;
    
    static {
        EMPTY_PERIOD_ID = new MediaSource.MediaPeriodId(new Object());
    }
    
    public PlaybackState(final Timeline timeline, final MediaSource.MediaPeriodId periodId, final long positionUs, final long durationUs, final int playbackState, @Nullable final ExoPlaybackException playbackError, final boolean isLoading, final TrackGroupArray trackGroups, final TrackSelectorResult trackSelectorResult, final List<Metadata> staticMetadata, final MediaSource.MediaPeriodId loadingPeriodId, final boolean playWhenReady, final int playbackSuppressionReason, final PlaybackParameters playbackParameters, final long bufferedPositionUs, final long totalBufferedDurationUs, final long requestedContentPositionUs, final boolean isTransitioning) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.positionUs = positionUs;
        this.durationUs = durationUs;
        this.playbackState = playbackState;
        this.playbackError = playbackError;
        this.isLoading = isLoading;
        this.trackGroups = trackGroups;
        this.trackSelectorResult = trackSelectorResult;
        this.staticMetadata = staticMetadata;
        this.loadingPeriodId = loadingPeriodId;
        this.playWhenReady = playWhenReady;
        this.playbackSuppressionReason = playbackSuppressionReason;
        this.playbackParameters = playbackParameters;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.requestedContentPositionUs = requestedContentPositionUs;
        this.isTransitioning = isTransitioning;
    }
    
    public static PlaybackState createInitial(final TrackSelectorResult trackSelectorResult) {
        // This is the starting state: an empty timeline and both period ids set to the empty id.
        // The position is Long.MIN_VALUE + 1, the duration and buffering values are zero, and the
        // state is 1. There is no error, tracks and metadata are empty, parameters are default and
        // play-when-ready is off. Only the track selector result comes from the caller.
        return new PlaybackState(Timeline.EMPTY, PlaybackState.EMPTY_PERIOD_ID, -9223372036854775807L, 0L, 1, null, false, TrackGroupArray.EMPTY, trackSelectorResult, com.google.common.collect.ImmutableList.of(), PlaybackState.EMPTY_PERIOD_ID, false, 0, PlaybackParameters.DEFAULT, 0L, 0L, 0L, false);
    }

    @CheckResult
    public final PlaybackState withLoadingMediaPeriodId(final MediaSource.MediaPeriodId loadingPeriodId) {
        return new PlaybackState(this.timeline, this.periodId, this.positionUs, this.durationUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, loadingPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.requestedContentPositionUs, this.isTransitioning);
    }
    
    @CheckResult
    public final PlaybackState withNewPosition(final MediaSource.MediaPeriodId periodId, final long positionUs, final long durationUs, final long n, final long totalBufferedDurationUs, final TrackGroupArray trackGroups, final TrackSelectorResult trackSelectorResult, final List<Metadata> staticMetadata) {
        // The arguments are not stored under their own names: durationUs becomes positionUs, n
        // becomes durationUs, and positionUs becomes requestedContentPositionUs. Example: passing
        // (id, 5, 7, 9, ...) gives a position of 7, a duration of 9 and a requested position of 5.
        // bufferedPositionUs is carried over, while totalBufferedDurationUs is replaced.
        final PlaybackState playbackState = new PlaybackState(this.timeline, periodId, durationUs, n, this.playbackState, this.playbackError, this.isLoading, trackGroups, trackSelectorResult, staticMetadata, this.loadingPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, totalBufferedDurationUs, positionUs, this.isTransitioning);
        return playbackState;
    }
    
    @CheckResult
    public final PlaybackState withPlayWhenReady(final int suppressionReason, final boolean playWhenReady) {
        // The play flag and the suppression reason are always replaced together.
        return new PlaybackState(this.timeline, this.periodId, this.positionUs, this.durationUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingPeriodId, playWhenReady, suppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.requestedContentPositionUs, this.isTransitioning);
    }
    
    @CheckResult
    public final PlaybackState withPlaybackError(@Nullable final ExoPlaybackException error) {
        // Passing null clears any stored error.
        return new PlaybackState(this.timeline, this.periodId, this.positionUs, this.durationUs, this.playbackState, error, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.requestedContentPositionUs, this.isTransitioning);
    }
    
    @CheckResult
    public final PlaybackState withPlaybackState(final int n) {
        return new PlaybackState(this.timeline, this.periodId, this.positionUs, this.durationUs, n, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.requestedContentPositionUs, this.isTransitioning);
    }
    
    @CheckResult
    public final PlaybackState withTimeline(final Timeline timeline) {
        return new PlaybackState(timeline, this.periodId, this.positionUs, this.durationUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.requestedContentPositionUs, this.isTransitioning);
    }
}
