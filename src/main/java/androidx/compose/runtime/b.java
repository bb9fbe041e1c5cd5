package androidx.compose.runtime;

/** Compose's runtime errors under the shrunk name that compiled-form files call. */
public final class b {
    private b() {
    }

    /** Throws Compose's internal runtime error with the given message. */
    public static Void b(String message) {
        return ComposerKt.composeRuntimeError(message);
    }
}
