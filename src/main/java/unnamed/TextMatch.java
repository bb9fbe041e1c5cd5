package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's String equals, startsWith and replace under the shrunk name the SDK's files call. */
public final class TextMatch {
    private TextMatch() {
    }

    public static boolean equalsText(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
