package com.talmevex.adsdk.base.common.log;

import android.text.TextUtils;
import android.util.Log;

/**
 * SDK logging to logcat under the "Talmevex" tag, or "Talmevex-" followed by a sub-tag.
 */
public final class LogUtils {

    private static final String TAG = "Talmevex";

    private LogUtils() {
    }

    /**
     * Writes message at the given android.util.Log priority. The category is accepted for
     * callers' grouping and does not change the output.
     */
    public static void log(int category, int priority, String tag, String message) {
        String fullTag = TextUtils.isEmpty(tag) ? TAG : TAG + "-" + tag;
        Log.println(priority, fullTag, message == null ? "null" : message);
    }
}
