/*
 * Maps playback times to byte offsets for data read at a constant rate, where position grows
 * linearly with time at bitrate bits per second and is snapped down to whole blocks. The
 * constructor derives data size and duration once from the input size and data offset.
 * getSeekPoints turns a time into a block-aligned byte position, clamps it inside the data, and
 * converts that position back into its exact time. When the input size is unknown (-1), seeking is
 * possible only if isCbr is set.
 */
package unnamed;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekMap.SeekPoints;
import androidx.media3.extractor.SeekPoint;

public class ConstantBitrateSeekMap implements SeekMap {
    public final boolean isCbr;
    public final int bitrate;
    public final long inputSize;
    public final long dataOffset;
    public final long dataSize;
    public final long durationUs;
    public final int blockSize;

    public ConstantBitrateSeekMap(long inputSize, long dataOffset, int bitrate, int blockSize, boolean isCbr){
        this.inputSize = inputSize;
        this.dataOffset = dataOffset;
        // A blockSize of -1 is treated as 1, so positions are aligned to single bytes.
        this.blockSize = blockSize == -1 ? 1 : blockSize;
        this.bitrate = bitrate;
        this.isCbr = isCbr;
        if (inputSize == -1) {
            dataSize = -1;
            durationUs = -9223372036854775807L;
        } else {
            dataSize = inputSize - dataOffset;
            // Example: dataSize 160000 bytes at bitrate 128000 gives 160000*8*1000000/128000 =
            // 10,000,000 µs. A negative dataSize is clamped to 0 first.
            durationUs = Math.max(0L, dataSize) * 8 * 1000000L / (long)bitrate;
        }
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        // With no known size and no isCbr flag, every requested time maps to the start of the
        // data.
        if (dataSize == -1 && !isCbr) {
            SeekPoint seekPoint = new SeekPoint(0, dataOffset);
            return new SeekPoints(seekPoint, seekPoint);
        } else {
            // Example: bitrate 128000 and timeUs 1,500,000 give 128000*1500000/8000000 = 24000
            // bytes; with blockSize 1000 that is block 24, position 24000, plus dataOffset below.
            long targetPosition = (long)bitrate * timeUs / 8000000L;
            long blockIndex = targetPosition / (long)blockSize;
            long seekPosition = blockIndex * (long)blockSize;
            if (dataSize != -1){
                // Keeps the position at least one full block before the end of the data.
                seekPosition = Math.min(seekPosition, dataSize - (long)blockSize);
            }
            seekPosition = Math.max(seekPosition, 0L) + dataOffset;
            long seekTimeUs = Math.max(0L, seekPosition - dataOffset) * 8000000L / (long)bitrate;
            SeekPoint seekPoint = new SeekPoint(seekTimeUs, seekPosition);
            // If snapping moved the point earlier than requested, a second point one block later
            // is offered, but only while it still lies before inputSize.
            if (dataSize != -1 && seekTimeUs < timeUs) {
                long secondSeekPosition = seekPosition + (long)blockSize;
                if (secondSeekPosition < inputSize) {
                    long secondSeekTimeUs = Math.max(0L, secondSeekPosition - dataOffset) * 8000000L / (long)bitrate;
                    SeekPoint spSecond = new SeekPoint(secondSeekTimeUs, secondSeekPosition);
                    return new SeekPoints(seekPoint, spSecond);
                }
            }

            return new SeekPoints(seekPoint, seekPoint);
        }
    }

    @Override
    public final boolean isSeekable() {
        return dataSize != -1L || isCbr;
    }
}
