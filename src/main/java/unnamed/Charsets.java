package unnamed;

import java.nio.charset.Charset;

/** Kotlin's Charsets.UTF_8, under the shrunk name the SDK's files call. */
public final class Charsets {
    public static final Charset DEFAULT = kotlin.text.Charsets.UTF_8;

    private Charsets() {
    }
}
