package com.ironsource.adqualitysdk.sdk.macro;

import android.util.Log;

/** Reports an error the SDK caught: to the log, under the tag and message given. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String tag, String message, Throwable error, boolean flag) {
        Log.e(tag, message, error);
    }
}
