package unnamed;

import android.util.Log;

/** The SDK's logger: an error message goes to the log. */
public final class LogHelper {
    private static final String TAG = "LogHelper";

    private LogHelper() {
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
