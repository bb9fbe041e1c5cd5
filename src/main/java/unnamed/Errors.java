package unnamed;

import android.util.Log;

import java.util.NoSuchElementException;

/** Reports a misuse of the mediation SDK's API that has no listener to hear of it. */
public final class Errors {
    private Errors() {
    }

    public static void report(String message) {
        AdLog.log("API", message, Log.ERROR);
    }

    /** Compose's shared throw of an IllegalStateException with the given message. */
    public static void throwIllegalState(String message) {
        androidx.compose.ui.internal.InlineClassHelperKt.throwIllegalStateException(message);
    }

    /** Throws NoSuchElementException: a queue was asked for an element while it holds none. */
    public static void queueEmpty() {
        throw new NoSuchElementException();
    }

    /** Kotlin's throw after a call that returns Nothing returned after all: never reached. */
    public static void throwUnreachable() {
        throw new kotlin.KotlinNothingValueException();
    }

    /** Throws IllegalStateException with [message]: a store was used against its rules. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
