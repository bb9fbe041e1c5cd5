package unnamed;

import androidx.media3.common.audio.AudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Base class for audio processors that keep an output buffer and an internal buffer. */
public abstract class BaseAudioProcessor implements AudioProcessor {

    /**
     * The last format passed to configure. It becomes outputFormatInput only on flush.
     */
    public AudioProcessor.AudioFormat pendingInputFormat;

    /**
     * The result of onConfigure for the pending format. NOT_SET marks the processor as inactive.
     */
    public AudioProcessor.AudioFormat inputFormat;

    /**
     * The formats used while processing. They change only when flush copies them from the pending
     * pair.
     */
    public AudioProcessor.AudioFormat outputFormatInput;

    public AudioProcessor.AudioFormat outputFormat;

    /**
     * Set by queueEndOfStream and cleared by flush.
     */
    public boolean inputEnded;

    /**
     * Reusable direct buffer. It survives flush and is dropped only by reset.
     */
    public ByteBuffer buffer;

    /**
     * Output not yet taken by getOutput. EMPTY_BUFFER means nothing is pending.
     */
    public ByteBuffer outputBuffer;

    public BaseAudioProcessor() {
        buffer = AudioProcessor.EMPTY_BUFFER;
        outputBuffer = buffer;
        pendingInputFormat = AudioProcessor.AudioFormat.NOT_SET;
        inputFormat = AudioProcessor.AudioFormat.NOT_SET;
        outputFormatInput = AudioProcessor.AudioFormat.NOT_SET;
        outputFormat = AudioProcessor.AudioFormat.NOT_SET;
    }

    /**
     * Returns the output format for the given input format, or {@link AudioProcessor.AudioFormat#NOT_SET} if
     * the processor should be inactive.
     *
     * @throws AudioProcessor.UnhandledAudioFormatException If the input format is not supported by the
     *     processor.
     */
    public abstract AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputAudioFormat)
            throws AudioProcessor.UnhandledAudioFormatException;

    /**
     * Stores the input format and returns the configured output format, or {@link
     * AudioProcessor.AudioFormat#NOT_SET} if the processor is not active.
     */
    @Override
    public final AudioProcessor.AudioFormat configure(AudioProcessor.AudioFormat inputAudioFormat)
            throws AudioProcessor.UnhandledAudioFormatException {
        // If onConfigure throws, the pending format is already replaced while inputFormat keeps
        // its old value.
        this.pendingInputFormat = inputAudioFormat;
        this.inputFormat = onConfigure(inputAudioFormat);
        // inputFormat holds what onConfigure returned, which is the output format.
        return isActive() ? inputFormat : AudioProcessor.AudioFormat.NOT_SET;
    }

    /**
     * Discards the current output and applies the formats set by the last call to {@link
     * #configure(AudioProcessor.AudioFormat)}.
     */
    @Override
    public final void flush() {
        outputBuffer = AudioProcessor.EMPTY_BUFFER;
        inputEnded = false;
        // New formats take effect only here. A configure without a flush leaves processing on the
        // old formats.
        outputFormatInput = pendingInputFormat;
        outputFormat = inputFormat;
        onFlush();
    }

    /**
     * Resets the audio processor to a freshly constructed state, releasing the internal buffer.
     */
    @Override
    public final void reset() {
        // flush runs first, so onFlush still sees the configured formats before they are cleared.
        flush();
        buffer = AudioProcessor.EMPTY_BUFFER;
        pendingInputFormat = AudioProcessor.AudioFormat.NOT_SET;
        inputFormat = AudioProcessor.AudioFormat.NOT_SET;
        outputFormatInput = AudioProcessor.AudioFormat.NOT_SET;
        outputFormat = AudioProcessor.AudioFormat.NOT_SET;
        onReset();
    }

    @Override
    public boolean isActive() {
        // Follows the last configure, even before flush applies it.
        return inputFormat != AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer outputBuffer = this.outputBuffer;
        // Each output is handed out once. A second call returns EMPTY_BUFFER until new output is
        // written.
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        return outputBuffer;
    }

    @Override
    public boolean isEnded() {
        // Ended requires both the end of input and all output taken.
        return inputEnded && outputBuffer == AudioProcessor.EMPTY_BUFFER;
    }

    @Override
    public final void queueEndOfStream() {
        inputEnded = true;
        onQueueEndOfStream();
    }

    /** Called when the processor is flushed. Subclasses should override this method if needed. */
    public void onFlush() {
    }

    /** Called when the processor is reset. Subclasses should override this method if needed. */
    public void onReset() {
    }

    /**
     * Called when {@link #queueEndOfStream()} is called to indicate the end of the stream.
     * Subclasses should override this method if needed.
     */
    public void onQueueEndOfStream() {
    }

    /**
     * Replaces the current output buffer with one of at least {@code size} bytes and returns it.
     */
    public final ByteBuffer replaceOutputBuffer(int size) {
        // Allocates only when the buffer is too small. Otherwise it clears and reuses it, so
        // earlier output must already be consumed.
        if (buffer.capacity() < size) {
            buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) buffer).clear();
        }
        outputBuffer = buffer;
        return buffer;
    }
}
