package unnamed;

import androidx.media3.extractor.SeekMap;

/** A {@link SeekMap} that also maps stream positions back to times. */
public interface MediaSeeker extends SeekMap {
    /** Returns the time in microseconds of the given byte position. */
    long getTimeUs(long position);

    /** Returns the byte position where the media data ends, or -1 if unknown. */
    long getDataEndPosition();

    /** Returns the average bitrate, or Integer.MIN_VALUE + 1 if unknown. */
    int getAverageBitrate();
}
