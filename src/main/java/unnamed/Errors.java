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

    /** Throws NoSuchElementException: a queue was asked for an element while it holds none. */
    public static void queueEmpty() {
        throw new NoSuchElementException();
    }
}
