/*
 * Audio processor that rebuilds frames of two-byte samples by copying input channels in the order
 * listed in a channel map, which can reorder, drop or repeat channels. onConfigure reads
 * pendingChannels. onFlush makes pendingChannels the active channelMap that queueInput uses, and
 * onReset clears both.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.media3.common.audio.AudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ChannelMappingProcessor extends BaseAudioProcessor {
    /**
     * Active map used by queueInput; it is null until the first flush.
     */
    @Nullable
    public int[] channelMap;
    @Nullable
    public int[] pendingChannels;

    @Override
    public final AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat outputFormat) throws AudioProcessor.UnhandledAudioFormatException {
        int[] channels = this.pendingChannels;
        if (channels == null) {
            return AudioProcessor.AudioFormat.NOT_SET;
        }
        int encoding = outputFormat.encoding;
        int channelCount = outputFormat.channelCount;
        if (encoding == 2) {
            boolean changed = channelCount != channels.length;
            for (int index = 0; index < channels.length; index++) {
                int channel = channels[index];
                if (channel >= channelCount) {
                    throw new AudioProcessor.UnhandledAudioFormatException(outputFormat);
                }
                changed |= channel != index;
            }
            return changed ? new AudioProcessor.AudioFormat(outputFormat.sampleRate, channels.length, 2) : AudioProcessor.AudioFormat.NOT_SET;
        }
        throw new AudioProcessor.UnhandledAudioFormatException(outputFormat);
    }

    @Override
    public final void onFlush() {
        this.channelMap = this.pendingChannels;
    }

    @Override
    public final void onReset() {
        this.channelMap = null;
        this.pendingChannels = null;
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        int[] channels = this.channelMap;
        // Null check: queueInput before any flush has set channelMap throws NullPointerException.
        channels.getClass();
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        // Output size is the input frame count times the output frame size. Example: 400 bytes of
        // 4-byte stereo frames mapped by {0, 0, 1} give 100 frames of 6 bytes, so 600 bytes.
        ByteBuffer output = replaceOutputBuffer(((limit - position) / outputFormatInput.bytesPerFrame) * this.outputFormat.bytesPerFrame);
        while (position < limit) {
            for (int channel : channels) {
                // Channel c's sample sits 2 × c bytes into its frame, read as one short.
                output.putShort(byteBuffer.getShort((channel * 2) + position));
            }
            position += outputFormatInput.bytesPerFrame;
        }
        ((Buffer) byteBuffer).position(limit);
        ((Buffer) output).flip();
    }
}
