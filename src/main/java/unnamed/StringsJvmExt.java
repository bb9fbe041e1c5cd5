package unnamed;

/** Kotlin's String.startsWith(prefix, ignoreCase), under the shrunk name the SDK's files call. */
public final class StringsJvmExt {
    private StringsJvmExt() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
