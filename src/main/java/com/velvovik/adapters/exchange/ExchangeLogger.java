/*
 * Static helpers that print to the Android log under one tag, prefixing each message with its
 * source and filtering by ServiceLocator.logLevel.
 */
package com.velvovik.adapters.exchange;

import android.util.Log;

import com.velvovik.internal.services.ServiceLocator;

public abstract class ExchangeLogger {

    /**
     * Four video MIME types, exposed as a shared public array.
     */
    public static final String[] supportedMimeTypes = new String[]{"video/mp4", "video/3gpp", "video/webm", "video/mkv"};

    public static void logError(String source, String message) {
        log(Log.ERROR, source, message);
    }

    public static void log(int level, String source, String message) {
        // A call with a null source or a null message prints nothing.
        if (source == null || message == null) return;
        // Below log level 4 every priority is printed, otherwise only errors
        if (level < (ServiceLocator.logLevel < 4 ? Log.VERBOSE : Log.ERROR)) return;
        // For example, with logLevel 4, WARN (5) is below ERROR (6) and is dropped, while ASSERT
        // (7) still prints.
        Log.println(level, "CAS.AI-X", source + " " + message);
    }

    public static void logException(String source, String message, Throwable error) {
        // Unlike log, this always prints, ignores logLevel and has no null check, so a null part
        // shows as "null".
        Log.e("CAS.AI-X", source + " " + message, error);
    }

}
