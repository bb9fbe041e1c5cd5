package unnamed;

import java.io.Reader;

/** Kotlin's readText, under the shrunk name the SDK's files call. */
public final class IoUtils {
    private IoUtils() {
    }

    public static String readText(Reader reader) {
        return kotlin.io.TextStreamsKt.readText(reader);
    }
}
