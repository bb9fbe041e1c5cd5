package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.Subtitle;

public interface SubtitleDecoder {

    /** Creates {@link SubtitleDecoder} instances for a provided format. */
    interface Factory {
        boolean supportsFormat(androidx.media3.common.Format format);

        int getCueReplacementBehavior(androidx.media3.common.Format format);

        SubtitleDecoder create(androidx.media3.common.Format format);

        /** A {@link Factory} that doesn't support any formats. */
        Factory UNSUPPORTED =
                new Factory() {
                    // This always returns false, so callers that check support first never reach
                    // create.
                    @Override
                    public boolean supportsFormat(androidx.media3.common.Format format) {
                        return false;
                    }

                    @Override
                    public int getCueReplacementBehavior(androidx.media3.common.Format format) {
                        return 1;
                    }

                    @Override
                    public SubtitleDecoder create(androidx.media3.common.Format format) {
                        // Reached only if a caller skips supportsFormat.
                        throw new IllegalStateException(
                                "This SubtitleParser.Factory doesn't support any formats.");
                    }
                };
    }

    /** Configuration for decoding subtitles. */
    final class OutputOptions {
        /**
         * The start time is Long.MIN_VALUE + 1, and outputAllTimes is false.
         */
        public static final OutputOptions DEFAULT =
                new OutputOptions(/* startTimeUs= */ -9223372036854775807L, /* outputAllTimes= */ false);

        public final long timeUs;

        public final boolean outputAllTimes;

        /**
         * The parameter names differ from the fields: startTimeUs is stored as timeUs, and allCues
         * as outputAllTimes.
         */
        public OutputOptions(long startTimeUs, boolean allCues) {
            this.timeUs = startTimeUs;
            this.outputAllTimes = allCues;
        }
    }

    /**
     * Decodes subtitle bytes into subtitle objects.
     *
     * @param data the bytes of the subtitle to parse.
     * @param offset the position at which data to be parsed starts.
     * @param length the length of the data, in bytes, after {@code offset} to parse.
     * @param outputOptions configures which subtitle cues are output into {@code output}.
     * @param output a {@link Consumer} to which the parsed results are sent.
     */
    void decode(
            byte[] data,
            int offset,
            int length,
            OutputOptions outputOptions,
            Consumer<CuesWithTiming> output);

    /**
     * Decodes length bytes from offset 0 with the default options and gathers every emitted
     * TimedCues into one subtitle.
     */
    default Subtitle decodeAll(int encoding, int length, byte[] data) {
        com.google.common.collect.ImmutableList.Builder<CuesWithTiming> output =
                com.google.common.collect.ImmutableList.builder();
        ConsumerAdapter consumer = new ConsumerAdapter(output, 3);
        decode(
                data,
                /* offset= */ 0,
                length,
                OutputOptions.DEFAULT,
                consumer);
        // The list is built only after decode returns, so decode must hand over all cues before
        // returning. Cues delivered later are lost.
        return new CueListSubtitle(output.build());
    }

    /** Resets the parser */
    default void reset() {
    }
}
