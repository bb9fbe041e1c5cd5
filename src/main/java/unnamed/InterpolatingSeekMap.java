/*
 * Seek map over two parallel tables, byte positions and millisecond times, that maps between them
 * by piecewise-linear interpolation: getTimeUs goes from position to time, and getSeekPoints goes
 * from time back to position. Both use interpolate(), which extrapolates from the first segment
 * below the table and returns the last pair beyond it.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;
import android.util.Pair;

public final class InterpolatingSeekMap implements MediaSeeker {
    public final long durationUs;
    public final long[] inputValues;
    public final long[] outputValues;

    public InterpolatingSeekMap(long[] inputValues, long[] outputValues, long durationUs) {
        this.inputValues = inputValues;
        this.outputValues = outputValues;
        // An unset duration, C.TIME_UNSET, falls back to the last time entry converted from ms to
        // us.
        this.durationUs = durationUs == -9223372036854775807L ? Util.msToUs(outputValues[outputValues.length - 1]) : durationUs;
    }

    public static Pair<Long, Long> interpolate(long value, long[] from, long[] to) {
        // stayInBounds keeps the index at 0 or above, so values before the first point use the
        // first segment.
        int index = Util.binarySearchFloor(from, value, true, true);
        long fromValue = from[index];
        long toValue = to[index];
        int next = index + 1;
        // Past the last point there is no segment, so the last pair itself is returned, not the
        // requested value.
        if (next == from.length) {
            return Pair.create(Long.valueOf(fromValue), Long.valueOf(toValue));
        }
        // Example: with from {0,100}, to {0,1000} and value 25, the ratio is 0.25 and the result
        // 250; equal neighbours give ratio 0 and the lower target.
        long nextFrom = from[next];
        // Linear interpolation between the two surrounding reference points
        return Pair.create(Long.valueOf(value), Long.valueOf(((long) ((nextFrom == fromValue ? 0.0d : ((double) value - fromValue) / (nextFrom - fromValue)) * (to[next] - toValue))) + toValue));
    }

    @Override
    public long getDataEndPosition() {
        return -1;
    }

    @Override
    public int getAverageBitrate() {
        return -2147483647;
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // Clamps the time to [0, duration] and converts it to ms before the reverse lookup; first
        // is the time reached and second is the position.
        Pair<Long, Long> interpolate = interpolate(Util.usToMs(Util.constrainValue(timeUs, 0L, this.durationUs)), this.outputValues, this.inputValues);
        SeekPoint seekPosition = new SeekPoint(Util.msToUs(((Long) interpolate.first).longValue()), ((Long) interpolate.second).longValue());
        return new SeekMap.SeekPoints(seekPosition, seekPosition);
    }

    @Override
    public long getTimeUs(long position) {
        return Util.msToUs(((Long) interpolate(position, this.inputValues, this.outputValues).second).longValue());
    }

    @Override
    public boolean isSeekable() {
        return true;
    }
}
