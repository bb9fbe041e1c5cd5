/*
 * Wraps a child playback source and publishes a masking timeline in its place, so periods can be
 * created before the child has reported a real timeline. Until then a placeholder timeline with
 * fixed placeholder uids stands in. When the child reports, onChildSourceInfoRefreshed swaps in
 * the real timeline while mapping its first window and period uids back to the placeholder ones,
 * so ids handed out earlier stay valid. A period requested too early is held as
 * unpreparedMaskingMediaPeriod and gets its child period once its position has been resolved. With
 * dynamic masking, preparing the child waits for the first createPeriod.
 */
package unnamed;

import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.source.MaskingMediaPeriod;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.TimelineWithUpdatedMediaItem;
import androidx.media3.exoplayer.source.WrappingMediaSource;
import androidx.media3.exoplayer.upstream.Allocator;

import java.util.Objects;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

public final class MaskingMediaSource extends WrappingMediaSource {

    public final boolean useDynamicMasking;
    public final Timeline.Window window;
    public final Timeline.Period period;

    public MaskingTimeline maskingTimeline;
    @Nullable
    public MaskingMediaPeriod unpreparedMaskingMediaPeriod;
    public boolean hasRealTimeline;
    public boolean timelineReady;
    public boolean prepareCalled;

    public MaskingMediaSource(MediaSource mediaSource, boolean useLazyPreparation) {
        super(mediaSource);
        // Lazy masking also needs a single-window child, because the placeholder timeline always
        // has exactly one window and one period.
        useDynamicMasking = useLazyPreparation && mediaSource.isSingleWindow();
        window = new Timeline.Window();
        period = new Timeline.Period();
        Timeline timeline = mediaSource.getInitialTimeline();
        // An initial timeline from the child counts as real at once, and its null uids mean
        // nothing is remapped.
        if (timeline != null) {
            maskingTimeline = new MaskingTimeline(timeline, null, null);
            hasRealTimeline = true;
        } else {
            MediaItem mediaItem = mediaSource.getMediaItem();
            maskingTimeline =
                    new MaskingTimeline(
                            new PlaceholderTimeline(mediaItem), Timeline.Window.SINGLE_WINDOW_UID, MaskingTimeline.PLACEHOLDER_UID);
        }
    }

    @Override
    public final void updateMediaItem(MediaItem mediaItem) {
        // With a real timeline the current uid mapping is kept around the updated item; otherwise
        // a new placeholder is built. Either way the child receives the item too.
        if (hasRealTimeline) {
            MaskingTimeline oldMaskingTimeline = maskingTimeline;
            maskingTimeline =
                    new MaskingTimeline(
                            new TimelineWithUpdatedMediaItem(maskingTimeline.timeline, mediaItem),
                            oldMaskingTimeline.windowUid, oldMaskingTimeline.periodUid);
        } else {
            maskingTimeline =
                    new MaskingTimeline(
                            new PlaceholderTimeline(mediaItem), Timeline.Window.SINGLE_WINDOW_UID, MaskingTimeline.PLACEHOLDER_UID);
        }
        mediaSource.updateMediaItem(mediaItem);
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {
        //Do nothing
    }

    @Override
    public final void prepareSourceInternal() {
        // With dynamic masking, preparation waits for createPeriod, which sets prepareCalled
        // itself.
        if (!useDynamicMasking) {
            prepareCalled = true;
            prepareChildSource();
        }
    }

    @Override
    public final void onChildSourceInfoRefreshed(Timeline timeline) {
        MaskingTimeline maskedTimeline;
        @Nullable MediaSource.MediaPeriodId periodIdInUnpreparedMaskingPeriod;
        // After the first refresh, later timelines reuse the existing uid mapping and only
        // re-clamp the pending period's override position; no child period is created on this
        // path.
        if (timelineReady) {
            MaskingTimeline oldMaskingTimeline = maskingTimeline;
            maskingTimeline = new MaskingTimeline(timeline, oldMaskingTimeline.windowUid, oldMaskingTimeline.periodUid);
            if (unpreparedMaskingMediaPeriod != null) {
                updateMediaPeriodPosition(unpreparedMaskingMediaPeriod.getPreparePositionOverrideUs());
            }
            periodIdInUnpreparedMaskingPeriod = null;
        } else if (timeline.isEmpty()) {
            if (hasRealTimeline) {
                maskedTimeline = new MaskingTimeline(timeline, maskingTimeline.windowUid, maskingTimeline.periodUid);
            } else {
                maskedTimeline = new MaskingTimeline(
                        timeline, Timeline.Window.SINGLE_WINDOW_UID, MaskingTimeline.PLACEHOLDER_UID);
            }
            maskingTimeline = maskedTimeline;
            periodIdInUnpreparedMaskingPeriod = null;
        } else {
            Timeline.Window window = this.window;
            // First refresh with content: window 0 of the new timeline supplies the default start
            // position and the uid that will be masked.
            timeline.getWindow(0, window);
            long defaultPositionUs = window.defaultPositionUs;
            Object windowUid = window.uid;
            long requestedContentPositionUs;
            if (unpreparedMaskingMediaPeriod != null) {
                // Get the previously requested position.
                MaskingMediaPeriod maskingPeriod = unpreparedMaskingMediaPeriod;
                // The pending period's position is turned into a window position using its offset
                // in the old masking timeline, so it can be compared with the old window's default
                // position.
                long periodPositionUs = maskingPeriod.getPreparePositionUs();
                maskingTimeline.getPeriodByUid(maskingPeriod.id.periodUid, period);
                long windowPositionUs = periodPositionUs + period.positionInWindowUs;
                maskingTimeline.getWindow(0, window, 0L);
                // Example: a period created at the placeholder's default position maps back to
                // exactly that value, so the new timeline's own default position is used instead.
                if (windowPositionUs == window.defaultPositionUs) {
                    // Period position is unset, so don't request a specific position.
                    requestedContentPositionUs = defaultPositionUs;
                } else {
                    requestedContentPositionUs = windowPositionUs;
                }
            } else {
                requestedContentPositionUs = defaultPositionUs;
            }
            // Resolves the requested window position into the uid of the period that contains it
            // and the position inside that period.
            Pair<Object, Long> periodPosition =
                    timeline.getPeriodPositionUs(window, period, 0, requestedContentPositionUs);
            Object periodUid = periodPosition.first;
            long newWindowPositionUs = periodPosition.second;
            // If a real timeline was already present, its mapping is kept; otherwise the newly
            // found window and period uids become the ones reported as placeholders.
            if (hasRealTimeline) {
                maskedTimeline = new MaskingTimeline(timeline, maskingTimeline.windowUid, maskingTimeline.periodUid);
            } else {
                maskedTimeline =
                        new MaskingTimeline(timeline, windowUid, periodUid);
            }
            maskingTimeline = maskedTimeline;
            MaskingMediaPeriod maskingPeriod = unpreparedMaskingMediaPeriod;
            // The child period is created only if the pending period's uid is found in the new
            // timeline; updateMediaPeriodPosition also stores the override position.
            if (maskingPeriod != null && updateMediaPeriodPosition(newWindowPositionUs)) {
                MediaSource.MediaPeriodId periodIdInTimeline = maskingPeriod.id;
                Object unmaskedPeriodUid = periodIdInTimeline.periodUid;
                // A pending id that still carries the placeholder uid is translated to the real
                // period uid before the child period is built.
                Object maskedPeriodUid =
                        maskingTimeline.periodUid != null
                                && unmaskedPeriodUid.equals(MaskingTimeline.PLACEHOLDER_UID)
                                ? maskingTimeline.periodUid
                                : unmaskedPeriodUid;
                periodIdInUnpreparedMaskingPeriod = periodIdInTimeline.copyWithPeriodUid(maskedPeriodUid);
            } else {
                periodIdInUnpreparedMaskingPeriod = null;
            }
        }
        // Both flags are set on every path, so later refreshes take the first branch and
        // createPeriod resolves periods immediately.
        hasRealTimeline = true;
        timelineReady = true;
        refreshSourceInfo(maskingTimeline);

        // The pending child period is created only after the new timeline has been published.
        if (periodIdInUnpreparedMaskingPeriod != null) {
            MaskingMediaPeriod maskingPeriod = unpreparedMaskingMediaPeriod;
            Objects.requireNonNull(maskingPeriod);
            maskingPeriod.createPeriod(periodIdInUnpreparedMaskingPeriod);
        }
    }

    @Override
    @Nullable
    public final MediaSource.MediaPeriodId getMediaPeriodIdForChildMediaPeriodId(
            MediaSource.MediaPeriodId id) {
        // Reverse of the mapping in createPeriod: the real uid of the masked period is reported as
        // the placeholder uid, so it matches ids issued before the timeline arrived.
        Object unmaskedAdPeriodUid = id.periodUid;
        @Nullable Object maskedUid = maskingTimeline.periodUid;
        if (maskedUid != null && maskedUid.equals(unmaskedAdPeriodUid)) {
            unmaskedAdPeriodUid = MaskingTimeline.PLACEHOLDER_UID;
        }
        return id.copyWithPeriodUid(unmaskedAdPeriodUid);
    }

    @Override
    public final MaskingMediaPeriod createPeriod(MediaSource.MediaPeriodId id, Allocator allocator, long startPositionUs) {
        MaskingMediaPeriod mediaPeriod = new MaskingMediaPeriod(id, allocator, startPositionUs);
        // A freshly built period must not already have a source (setMediaSource checks it); it is
        // bound to the child source here.
        mediaPeriod.setMediaSource(mediaSource);

        // Once ready, a placeholder uid is translated to the real one and the child period is
        // created at once.
        if (timelineReady) {
            Object unmaskedPeriodUid = id.periodUid;
            Object maskedPeriodUid =
                    this.maskingTimeline.periodUid != null
                            && unmaskedPeriodUid.equals(MaskingTimeline.PLACEHOLDER_UID)
                            ? this.maskingTimeline.periodUid
                            : unmaskedPeriodUid;
            mediaPeriod.createPeriod(id.copyWithPeriodUid(maskedPeriodUid));
            return mediaPeriod;
        }
        // Only one pending period is tracked; a second call before the timeline arrives replaces
        // the reference.
        unpreparedMaskingMediaPeriod = mediaPeriod;
        if (!prepareCalled) {
            // prepareCalled keeps the child from being prepared twice, because
            // prepareSourceInternal may already have done it.
            prepareCalled = true;
            prepareChildSource();
        }
        return mediaPeriod;
    }

    @Override
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        MaskingMediaPeriod maskingMediaPeriod = (MaskingMediaPeriod) mediaPeriod;
        // Only a period whose child period was created has something to release in the child
        // source; releasePeriod does nothing otherwise.
        maskingMediaPeriod.releasePeriod();
        // Clearing the reference stops a later refresh from creating a child period for a released
        // period.
        if (mediaPeriod == unpreparedMaskingMediaPeriod) {
            unpreparedMaskingMediaPeriod = null;
        }
    }

    @Override
    public final void releaseSourceInternal() {
        // Resets both flags so a re-prepared source starts again from the placeholder path.
        timelineReady = false;
        prepareCalled = false;
        super.releaseSourceInternal();
    }

    @RequiresNonNull("unpreparedMaskingMediaPeriod")
    public final boolean updateMediaPeriodPosition(long newWindowPositionUs) {
        MaskingMediaPeriod maskingPeriod = unpreparedMaskingMediaPeriod;
        // The lookup goes through the masking timeline, where a placeholder uid is translated to
        // the real one.
        int newPeriodIndex =
                maskingTimeline.getIndexOfPeriod(maskingPeriod.id.periodUid);
        if (newPeriodIndex == -1) {
            return false;
        }
        long windowDurationUs = maskingTimeline.getPeriod(newPeriodIndex, period, /* setIds= */ false).durationUs;
        // Example: a duration of 5,000,000 µs and a requested position of 5,000,000 clamps to
        // 4,999,999, keeping it inside the period; a duration equal to the compared constant skips
        // the clamp.
        newWindowPositionUs =
                windowDurationUs != -9223372036854775807L && newWindowPositionUs >= windowDurationUs
                        ? Math.max(0, windowDurationUs - 1)
                        : newWindowPositionUs;

        maskingPeriod.overridePreparePositionUs(newWindowPositionUs);
        return true;
    }

    /**
     * Forwards to the wrapped timeline but swaps the one real window uid and period uid it was
     * given for the placeholder uids, so the masked window and period keep the ids issued before
     * the timeline arrived.
     */
    public static final class MaskingTimeline extends ForwardingTimeline {

        public static final Object PLACEHOLDER_UID = new Object();

        @Nullable
        public final Object periodUid;
        @Nullable
        public final Object windowUid;

        public MaskingTimeline(Timeline timeline, @Nullable Object windowUid, @Nullable Object periodUid) {
            super(timeline);
            this.windowUid = windowUid;
            this.periodUid = periodUid;
        }

        @Override
        public final int getIndexOfPeriod(Object uid) {
            // An incoming placeholder uid is translated to the real uid before lookup; with a null
            // periodUid no translation happens.
            Object childUid = PLACEHOLDER_UID.equals(uid) && periodUid != null ? periodUid : uid;
            return timeline.getIndexOfPeriod(childUid);
        }

        @Override
        public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
            timeline.getPeriod(periodIndex, period, setIds);
            // The uid is replaced only when setIds is true, matching the caller's request for ids
            // to be filled.
            if (Util.areEqual(period.uid, periodUid) && setIds) {
                period.uid = PLACEHOLDER_UID;
            }
            return period;
        }

        @Override
        public final Object getUidOfPeriod(int periodIndex) {
            Object uid = timeline.getUidOfPeriod(periodIndex);
            return Util.areEqual(uid, periodUid) ? PLACEHOLDER_UID : uid;
        }

        @Override
        public final Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
            timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
            if (Util.areEqual(window.uid, windowUid)) {
                window.uid = Window.SINGLE_WINDOW_UID;
            }
            return window;
        }
    }

    /**
     * Timeline of exactly one window and one period, both flagged as placeholders with unset
     * durations, used until the child reports a real timeline.
     */
    public static final class PlaceholderTimeline extends Timeline {

        public final MediaItem mediaItem;

        public PlaceholderTimeline(MediaItem mediaItem) {
            this.mediaItem = mediaItem;
        }

        @Override
        public final int getIndexOfPeriod(Object uid) {
            // Identity comparison: only the shared PLACEHOLDER_UID object maps to index 0.
            return uid == MaskingTimeline.PLACEHOLDER_UID ? 0 : -1;
        }

        @Override
        public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
            // With setIds false, both the id and the uid are left null.
            period.set(setIds ? 0 : null, setIds ? MaskingTimeline.PLACEHOLDER_UID : null, 0, -9223372036854775807L, 0L, AdPlaybackState.NONE, /* isPlaceholder= */ true);
            return period;
        }

        @Override
        public final int getPeriodCount() {
            return 1;
        }

        @Override
        public final Object getUidOfPeriod(int periodIndex){
            return MaskingTimeline.PLACEHOLDER_UID;
        }

        @Override
        public final Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
            window.set(Window.SINGLE_WINDOW_UID, mediaItem, /* manifest= */ null, -9223372036854775807L, -9223372036854775807L,-9223372036854775807L, false, true, null, 0L, -9223372036854775807L, /* firstPeriodIndex= */ 0, /* lastPeriodIndex= */ 0, /* positionInFirstPeriodUs= */ 0L);
            window.isPlaceholder = true;
            return window;
        }

        @Override
        public final int getWindowCount() {
            return 1;
        }
    }
}
