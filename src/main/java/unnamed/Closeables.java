package unnamed;

/** Kotlin's closeFinally for an AutoCloseable (the end of use {}), under the name BaseEncoder calls. */
public final class Closeables {
    private Closeables() {
    }

    public static void closeFinally(AutoCloseable closeable, Throwable cause) {
        kotlin.jdk7.AutoCloseableKt.closeFinally(closeable, cause);
    }
}
