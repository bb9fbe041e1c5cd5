package unnamed;

import android.util.SparseArray;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.AudioSink;

import java.lang.reflect.Field;

/**
 * Media3's analytics collector, whose latest event time per event flag (eventTimes) its listeners'
 * Events are built from. Media3 keeps that map private; here it is the collector's own map, read
 * once by reflection, so it always holds the collector's current event times.
 */
public class AnalyticsCollector extends DefaultAnalyticsCollector {
    public final SparseArray<AnalyticsListener.EventTime> eventTimes;

    @SuppressWarnings("unchecked")
    public AnalyticsCollector(Clock clock) {
        super(clock);
        try {
            Field field = DefaultAnalyticsCollector.class.getDeclaredField("eventTimes");
            field.setAccessible(true);
            eventTimes = (SparseArray<AnalyticsListener.EventTime>) field.get(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Media3's analytics collector has no event times", e);
        }
    }

    /** The player's listener hands on a renderer's decoder counters as it is enabled (u, shrunk). */
    public final void u(DecoderCounters counters) {
        onAudioEnabled(counters);
    }

    /** The player's listener hands on the configuration of an audio track set up (y, shrunk). */
    public final void y(AudioSink.AudioTrackConfig config) {
        onAudioTrackInitialized(config);
    }
}
