package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's String toLongOrNull under the shrunk name the SDK's files call. */
public final class NumberParser {
    private NumberParser() {
    }

    public static Long parseOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }

    /** Kotlin's toDoubleOrNull. */
    public static Double toNumberOrNull(String text) {
        return kotlin.text.StringsKt.toDoubleOrNull(text);
    }
}
