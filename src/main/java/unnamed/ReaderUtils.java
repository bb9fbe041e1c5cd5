package unnamed;

import java.io.Reader;

/** Kotlin's readText, under the shrunk name the SDK's files call. */
public final class ReaderUtils {
    private ReaderUtils() {
    }

    public static String readText(Reader reader) {
        return kotlin.io.TextStreamsKt.readText(reader);
    }
}
