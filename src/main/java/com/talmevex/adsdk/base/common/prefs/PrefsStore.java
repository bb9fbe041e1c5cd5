/*
 * Reads and writes the SDK's persisted settings as single keys, with the config JSON doubling as
 * the source of getState. Every accessor goes through prefs(), which resolves ConfigManager's
 * application context on each call, so reads made before that context exists return defaults and
 * writes made then are lost rather than queued.
 */
package com.talmevex.adsdk.base.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talmevex.adsdk.controller.core.ConfigManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static accessors for the SDK's persisted settings in the "talmevex_prefs" SharedPreferences.
 * Until ConfigManager has an application context, getters return their defaults and setters do
 * nothing.
 */
public final class PrefsStore {

    private static final String PREFS_NAME = "talmevex_prefs";
    private static final String KEY_CONFIG_JSON = "config_json";
    private static final String KEY_LAST_UPDATE_TIME = "last_update_time";
    private static final String KEY_ERROR_CODE = "error_code";
    private static final String KEY_ERROR_MESSAGE = "error_message";
    private static final String KEY_EVENT_REPORT_DISABLED = "event_report_disabled";

    private PrefsStore() {
    }

    /** The stored config JSON, "" when none. */
    public static String getConfigJson() {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            // With no context, callers get an empty string rather than null.
            return "";
        }
        String value = prefs.getString(KEY_CONFIG_JSON, "");
        // Falls back to "" so callers never have to handle null.
        return value == null ? "" : value;
    }

    public static void setConfigJson(String json) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            // apply() writes to disk asynchronously, but the new value is visible to the next read
            // in this process at once.
            prefs.edit().putString(KEY_CONFIG_JSON, json).apply();
        }
    }

    /** The same stored value as {@link #getConfigJson()}. */
    public static String getSavedConfig() {
        return getConfigJson();
    }

    /** The "state" of the stored config; 1 when nothing is stored or it does not parse. */
    public static int getState() {
        String json = getConfigJson();
        if (TextUtils.isEmpty(json)) {
            return 1;
        }
        try {
            // A config without a "state" key also yields 1; for example {"state":0} yields 0 while
            // {} yields 1.
            return new JSONObject(json).optInt("state", 1);
        } catch (JSONException e) {
            return 1;
        }
    }

    public static long getLastUpdateTime() {
        SharedPreferences prefs = prefs();
        // Returns 0 both when there is no context and when no time was ever stored, so callers
        // cannot tell these apart.
        return prefs == null ? 0L : prefs.getLong(KEY_LAST_UPDATE_TIME, 0L);
    }

    public static void setLastUpdateTime(long time) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putLong(KEY_LAST_UPDATE_TIME, time).apply();
        }
    }

    public static void setErrorCode(int code) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putInt(KEY_ERROR_CODE, code).apply();
        }
    }

    public static void setErrorMessage(String message) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(KEY_ERROR_MESSAGE, message).apply();
        }
    }

    public static boolean isEventReportDisabled() {
        SharedPreferences prefs = prefs();
        // Reporting counts as enabled when there is no context or the flag was never stored.
        return prefs != null && prefs.getBoolean(KEY_EVENT_REPORT_DISABLED, false);
    }

    @Nullable
    private static SharedPreferences prefs() {
        // Looked up on every call rather than cached, so the accessors start working as soon as
        // ConfigManager has a context.
        Context context = ConfigManager.getAppContext();
        return context == null
                ? null
                : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
