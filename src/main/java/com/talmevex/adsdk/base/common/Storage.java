package com.talmevex.adsdk.base.common;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Read access to values the SDK keeps in the "talmevex_storage" SharedPreferences.
 */
public class Storage {

    private static final String PREFS_NAME = "talmevex_storage";

    @Nullable
    private final Context context;

    public Storage(Context context) {
        this.context = context == null || context.getApplicationContext() == null
                ? context
                : context.getApplicationContext();
    }

    /**
     * Returns the value stored under key as a JSONObject when it parses as one, otherwise as the
     * raw string. Null when nothing is stored or there is no context.
     */
    @Nullable
    public Object get(String key) {
        if (context == null || key == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String value = prefs.getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            return new JSONObject(value);
        } catch (JSONException e) {
            return value;
        }
    }
}
