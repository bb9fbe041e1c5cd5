package unnamed;

import java.nio.charset.Charset;

/** Kotlin's Charsets.UTF_8, under the shrunk name the SDK's files read. */
public final class TextEncoding {
    public static final Charset charset = kotlin.text.Charsets.UTF_8;

    private TextEncoding() {
    }
}
