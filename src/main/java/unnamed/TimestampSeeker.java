package unnamed;

/**
 * Media3's binary search seeker keeps its timestamp converter protected: here is that converter, the
 * step that turns a seek time in microseconds into the value the seeker searches the stream by (for
 * FLAC, a sample index).
 */
public final class TimestampSeeker {
    private TimestampSeeker() {
    }

    public interface TimestampConverter {
        long toSampleIndex(long timeUs);
    }
}
