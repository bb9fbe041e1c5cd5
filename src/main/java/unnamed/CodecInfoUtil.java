package unnamed;

/** Media3's codec list helper (MediaCodecUtil, whose score type is private): the score of a codec. */
public final class CodecInfoUtil {
    private CodecInfoUtil() {
    }

    /** Scores a codec's info; the codecs are sorted by score, highest first. */
    public interface ScoreProvider {
        int isSoftwareCodec(Object codecInfo);
    }
}
