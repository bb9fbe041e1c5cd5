package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's String equals and CharSequence contains(Char) under the shrunk name the SDK's files call. */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean matches(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    public static boolean contains(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }
}
