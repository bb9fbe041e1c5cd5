package unnamed;

import android.util.Log;

import com.velvovik.mediation.LogTagProvider;

/** The mediation SDK's log: a message at an android.util.Log level, tagged with its source. */
public final class AdLog {
    public static final String TAG = "MediationSdk";

    private AdLog() {
    }

    public static void log(Object source, String message, int level) {
        String prefix = source instanceof String ? (String) source
                : source instanceof LogTagProvider ? ((LogTagProvider) source).getLogTag() : null;
        Log.println(level, TAG, prefix != null ? prefix + ": " + message : message);
    }

    /** Whether a message of [level] from [source] would be written; the log takes every level. */
    public static boolean isLoggable(Object source, int level) {
        return level >= Log.VERBOSE;
    }
}
