package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's String take (the first n characters) under the shrunk name the SDK's files call. */
public final class TextSlice {
    private TextSlice() {
    }

    public static String take(int n, String text) {
        return StringsKt.take(text, n);
    }
}
