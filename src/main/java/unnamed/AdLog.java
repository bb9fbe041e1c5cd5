package unnamed;

import android.util.Log;

/** The mediation SDK's log: a message at an android.util.Log level, tagged with its source. */
public final class AdLog {
    public static final String TAG = "MediationSdk";

    private AdLog() {
    }

    public static void log(Object source, String message, int level) {
        Log.println(level, TAG, source instanceof String ? source + ": " + message : message);
    }
}
