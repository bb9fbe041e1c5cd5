/*
 * Tracks a polling state for an AudioTrack's timestamps, where each state sets how long to wait
 * between polls. setState(0), also used by reset(), clears the position fields and restamps the
 * last update time. The other states only change the interval, and the nested TrackState keeps the
 * track with a reusable AudioTimestamp.
 */
package unnamed;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

import androidx.annotation.Nullable;

public final class AudioTimestampPoller {
    public int state;
    public long lastUpdateUs;
    public long sleepIntervalUs;
    public long positionBase;
    public long lastPositionUs;
    @Nullable
    public final TrackState timestampTracker;

    public AudioTimestampPoller(AudioTrack audioTrack) {
        this.timestampTracker = new TrackState(audioTrack);
        // Runs reset() so the position fields and the interval hold their state 0 values from the
        // start.
        reset();
    }

    public final void reset() {
        if (this.timestampTracker != null) {
            setState(0);
        }
    }

    public final void setState(int state) {
        this.state = state;
        if (state == 0) {
            positionBase = 0;
            // -1 marks that no position has been seen yet.
            lastPositionUs = -1;
            // Converts nanoseconds to microseconds, e.g. 5,000,000,000 ns becomes 5,000,000 µs.
            lastUpdateUs = System.nanoTime() / 1000;
            // Intervals are in microseconds: states 0 and 1 poll every 10 ms, states 2 and 3 every
            // 10 s, and state 4 every 0.5 s.
            sleepIntervalUs = 10000;
            return;
        }
        if (state == 1) {
            sleepIntervalUs = 10000;
            return;
        }
        if (state == 2 || state == 3) {
            sleepIntervalUs = 10000000;
            return;
        }
        if (state == 4) {
            sleepIntervalUs = 500000;
        } else {
            // Any state outside 0 to 4 is routed to Assertions.fail, after the field has already
            // been overwritten.
            Assertions.fail();
        }
    }

    public static final class TrackState {
        public final AudioTrack track;
        public final AudioTimestamp timestamp;
        public boolean hasTimestamp;
        public long sampleTime;
        public long lastSampleTime;
        public long framePosition;
        public long nanoTime;

        public TrackState(AudioTrack audioTrack) {
            this.track = audioTrack;
            timestamp = new AudioTimestamp();
        }
    }
}
