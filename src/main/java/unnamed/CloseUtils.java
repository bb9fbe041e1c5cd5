package unnamed;

import java.io.Closeable;

/** Kotlin's closeFinally (the end of use {}), under the shrunk name the SDK's files call. */
public final class CloseUtils {
    private CloseUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
