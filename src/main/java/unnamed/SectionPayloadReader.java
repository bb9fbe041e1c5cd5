package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorOutput;

/** Reads the complete sections that a {@link SectionReader} reassembles. */
public interface SectionPayloadReader {
    /** Sets up the reader's tracks; called from {@link SectionReader#createTracks}. */
    void init(TimestampAdjuster timestampAdjuster, ExtractorOutput output, ElementaryStreamReader.TrackIdGenerator trackIdGenerator);

    /**
     * Consumes one section: the data runs from position 0 to the limit, the CRC already checked
     * and left out.
     */
    void consume(ParsableByteArray sectionData);
}
