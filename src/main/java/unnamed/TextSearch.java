package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's CharSequence contains under the shrunk name the SDK's files call. */
public final class TextSearch {
    private TextSearch() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
