package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorOutput;

/** Reads the payload of the PES packets of one elementary stream into its tracks. */
public interface PayloadStreamReader {
    /** Drops any partial data; called on a seek. */
    void seek();

    /** Creates the reader's tracks in output, taking their ids from idGenerator. */
    void createTracks(ExtractorOutput output, ElementaryStreamReader.TrackIdGenerator idGenerator);

    /** Called when a packet starts, with the packet's flags and its time in microseconds. */
    void start(int flags, long pesTimeUs);

    /** Consumes the next part of the current packet's payload. */
    void consume(ParsableByteArray data);

    /** Called when the current packet ends; isEndOfInput tells whether the input has ended. */
    void finish(boolean isEndOfInput);
}
