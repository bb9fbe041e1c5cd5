package unnamed;

import android.util.Log;

import com.velvovik.internal.services.ServiceLocator;

/** Logs a failure of the mediation SDK with its stack trace. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(String message, Throwable error, ServiceLocator locator, int level) {
        AdLog.log(locator, message + "\n" + Log.getStackTraceString(error), level);
    }
}
