package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's String equals(other, ignoreCase) under the shrunk name the SDK's files call. */
public final class wv5 {
    private wv5() {
    }

    public static boolean w(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }
}
