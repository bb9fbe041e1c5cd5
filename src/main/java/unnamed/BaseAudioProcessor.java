package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Base class for audio processors that keep an output buffer and an internal buffer. */
public abstract class BaseAudioProcessor implements PcmProcessor {

    /**
     * The last format passed to configure. It becomes outputFormatInput only on flush.
     */
    public PcmProcessor.Format pendingInputFormat;

    /**
     * The result of onConfigure for the pending format. NONE marks the processor as inactive.
     */
    public PcmProcessor.Format inputFormat;

    /**
     * The formats used while processing. They change only when flush copies them from the pending
     * pair.
     */
    public PcmProcessor.Format outputFormatInput;

    public PcmProcessor.Format outputFormat;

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
        buffer = PcmProcessor.EMPTY_BUFFER;
        outputBuffer = buffer;
        pendingInputFormat = PcmProcessor.Format.NONE;
        inputFormat = PcmProcessor.Format.NONE;
        outputFormatInput = PcmProcessor.Format.NONE;
        outputFormat = PcmProcessor.Format.NONE;
    }

    /**
     * Returns the output format for the given input format, or {@link PcmProcessor.Format#NONE} if
     * the processor should be inactive.
     *
     * @throws PcmProcessor.UnsupportedFormatException If the input format is not supported by the
     *     processor.
     */
    public abstract PcmProcessor.Format onConfigure(PcmProcessor.Format inputAudioFormat)
            throws PcmProcessor.UnsupportedFormatException;

    /**
     * Stores the input format and returns the configured output format, or {@link
     * PcmProcessor.Format#NONE} if the processor is not active.
     */
    @Override
    public final PcmProcessor.Format configure(PcmProcessor.Format inputAudioFormat)
            throws PcmProcessor.UnsupportedFormatException {
        // If onConfigure throws, the pending format is already replaced while inputFormat keeps
        // its old value.
        this.pendingInputFormat = inputAudioFormat;
        this.inputFormat = onConfigure(inputAudioFormat);
        // inputFormat holds what onConfigure returned, which is the output format.
        return isActive() ? inputFormat : PcmProcessor.Format.NONE;
    }

    /**
     * Discards the current output and applies the formats set by the last call to {@link
     * #configure(PcmProcessor.Format)}.
     */
    @Override
    public final void flush() {
        outputBuffer = PcmProcessor.EMPTY_BUFFER;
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
        buffer = PcmProcessor.EMPTY_BUFFER;
        pendingInputFormat = PcmProcessor.Format.NONE;
        inputFormat = PcmProcessor.Format.NONE;
        outputFormatInput = PcmProcessor.Format.NONE;
        outputFormat = PcmProcessor.Format.NONE;
        onReset();
    }

    @Override
    public boolean isActive() {
        // Follows the last configure, even before flush applies it.
        return inputFormat != PcmProcessor.Format.NONE;
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer outputBuffer = this.outputBuffer;
        // Each output is handed out once. A second call returns EMPTY_BUFFER until new output is
        // written.
        this.outputBuffer = PcmProcessor.EMPTY_BUFFER;
        return outputBuffer;
    }

    @Override
    public boolean isEnded() {
        // Ended requires both the end of input and all output taken.
        return inputEnded && outputBuffer == PcmProcessor.EMPTY_BUFFER;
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
