package unnamed;

import java.util.List;

/** Kotlin's string functions under the shrunk name the SDK's bid sources call. */
public final class StringUtils {
    private StringUtils() {
    }

    /** The first character, or null for an empty string. */
    public static Character charOrNull(CharSequence text) {
        return kotlin.text.StringsKt.firstOrNull(text);
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || kotlin.text.StringsKt.isBlank(text);
    }

    /** [text] in lower case by [locale]'s rules (callers pass the locale a second time, unused). */
    public static String toLowerCase(java.util.Locale locale, String text, java.util.Locale checkedLocale) {
        return text.toLowerCase(locale);
    }

    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    public static List<String> split(CharSequence text, char[] delimiters) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }
}
