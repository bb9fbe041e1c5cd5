package unnamed;

import androidx.annotation.Nullable;

import java.io.File;

/** Defines a span of data that may or may not be cached. */
public class CacheSpan implements Comparable<CacheSpan> {

  /** The key whose data is the subject of the span. */
  public final String key;
  /** The position of the span within the data stream. */
  public final long position;
  /** The length of the span. */
  public final long length;
  /** Whether the span is cached. */
  public final boolean isCached;

  /**
   * The file corresponding to this {@link CacheSpan}, or null if it is not cached.
   */
  @Nullable
  public final File file;
  /**
   * The last touch timestamp.
   */
  public final long lastTouchTimestamp;

  /**
   * Creates a cache span.
   *
   * @param key The key whose data is the subject of the span.
   * @param position The position of the span within the data stream.
   * @param length The length of the span.
   * @param lastTouchTimestamp The last touch timestamp.
   * @param file The file corresponding to this {@link CacheSpan}, or null.
   */
  public CacheSpan(
      String key, long position, long length, long lastTouchTimestamp, @Nullable File file) {
    this.key = key;
    this.position = position;
    this.length = length;
    // isCached depends only on whether a file was given.
    this.isCached = file != null;
    this.file = file;
    this.lastTouchTimestamp = lastTouchTimestamp;
  }

  @Override
  public final int compareTo(CacheSpan another) {
    // Spans sort by key, then position. Length and timestamp are ignored, so two spans with equal
    // key and position compare equal.
    if (!this.key.equals(another.key)) {
      return this.key.compareTo(another.key);
    }
    long startOffsetDiff = this.position - another.position;
    // Taking the sign avoids casting the long difference to int. A difference of 2^32 would cast
    // to 0 and wrongly compare equal.
    return startOffsetDiff == 0 ? 0 : ((startOffsetDiff < 0) ? -1 : 1);
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("[").append(position).append(", ");
    return StringHelpers.appendAndBuild(length, "]", builder);
  }

}
