/*
 * Shifts sample timestamps so that the first adjusted sample lands on a chosen start time, and
 * turns 33-bit wrapping PTS values into continuous microseconds. reset sets the target, the first
 * adjustTimestamp call fixes the offset, and later calls reuse it. Every method synchronizes on
 * the instance.
 */
package unnamed;

public final class TimestampAdjuster {
  public final ThreadLocal<Long> pendingTimestamp = new ThreadLocal<>();

  public long lastTimestamp;

  public long timestampOffset;

  public long lastAdjustedTimestamp;

  public TimestampAdjuster(long firstSampleTimestampUs) {
    reset(firstSampleTimestampUs);
  }

  // -9223372036854775807L marks an unset time.
  public synchronized long adjustTimestamp(long timestampUs) {
    if (timestampUs == -9223372036854775807L) {
      return -9223372036854775807L;
    }
    if (timestampOffset == -9223372036854775807L) {
      // First sample
      long lastSample = lastTimestamp;
      if (lastSample == 9223372036854775806L) {
        // The first sample timestamp is taken from the calling thread's pending value.
        lastSample = pendingTimestamp.get();
      }
      // The offset is the start time minus the first input. For example, start 1,000,000 and first
      // input 400,000 give an offset of 600,000, so a later input of 500,000 maps to 1,100,000.
      timestampOffset = lastSample - timestampUs;
      notifyAll();
    }
    lastAdjustedTimestamp = timestampUs;
    return timestampUs + timestampOffset;
  }

  public synchronized long adjustTimestampFromPts(long timestampPts) {
    if (timestampPts == -9223372036854775807L) {
      return -9223372036854775807L;
    }
    long timestampPtsLong = timestampPts;
    if (lastAdjustedTimestamp != -9223372036854775807L) {
      // Pick the 33-bit wrap of the PTS that lies closest to the last adjusted timestamp.
      long lastAdjustedTimestampPts = lastAdjustedTimestamp * 90000L / 1000000L;
      // Adding half the 2^33 period before dividing rounds to the nearest wrap count. For example,
      // a last PTS of 90000 gives count 0, so an incoming 93000 stays 93000 rather than dropping
      // by 2^33.
      long closestWrapCount = (lastAdjustedTimestampPts + (1L << 32)) / (1L << 33);
      long ptsWrapBelow = timestampPtsLong + (closestWrapCount - 1)
          * (1L << 33);
      long ptsWrapAbove = timestampPtsLong + (closestWrapCount) * (1L << 33);
      if (Math.abs(ptsWrapBelow - lastAdjustedTimestampPts) < Math.abs(
          ptsWrapAbove - lastAdjustedTimestampPts)) {
        timestampPtsLong = ptsWrapBelow;
      } else {
        timestampPtsLong = ptsWrapAbove;
      }
    }
    return adjustTimestamp(timestampPtsLong * 1000000L / 90000L);
  }

  public synchronized long getLastSampleTimestampUs() {
    return lastTimestamp == Long.MAX_VALUE || lastTimestamp == 9223372036854775806L
        ? -9223372036854775807L
        : lastTimestamp;
  }

  public synchronized void reset(long firstSampleTimestampUs) {
    lastTimestamp = firstSampleTimestampUs;
    // Long.MAX_VALUE fixes the offset at 0 at once, so timestamps pass through unchanged; any
    // other value leaves the offset unset until the first sample.
    timestampOffset =
      firstSampleTimestampUs == Long.MAX_VALUE ? 0 : -9223372036854775807L;
    lastAdjustedTimestamp = -9223372036854775807L;
  }

}
