package com.talmevex.adsdk.base.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talmevex.adsdk.controller.core.ConfigManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cache of one advertising id and its limit-ad-tracking flag. The value is persisted as
 * {"id": ..., "lat": ...} under the cache key in the "talmevex_adv" SharedPreferences, so a value
 * fetched once is available at the next start without asking the provider again.
 */
public class AdvInfoCache {

    private static final String PREFS_NAME = "talmevex_adv";
    private static final String KEY_ID = "id";
    private static final String KEY_LAT = "lat";

    /** Shared cache with no client; it stays empty and ignores init. */
    public static final AdvInfoCache EMPTY = new AdvInfoCache(null, null);

    @Nullable
    private final Context context;
    /** The advertising-id client class asked for the id, looked up by reflection. */
    @Nullable
    private final String clientClass;
    @Nullable
    private volatile String key;
    @Nullable
    private volatile String id;
    private volatile boolean limitAdTracking;

    /**
     * @param context     handed to the client; also used for storage when
     *                    ConfigManager.getAppContext() is not set yet
     * @param clientClass the advertising-id client (static getAdvertisingIdInfo(Context), whose
     *                    answer has getId() and isLimitAdTrackingEnabled()), asked by init when
     *                    nothing is stored; null for a read-only cache
     */
    public AdvInfoCache(@Nullable Context context, @Nullable String clientClass) {
        this.context = context;
        this.clientClass = clientClass;
    }

    /** Returns a cache without client that holds whatever is stored under key. */
    public static AdvInfoCache create(String key) {
        AdvInfoCache cache = new AdvInfoCache(null, null);
        cache.init(key);
        return cache;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(id);
    }

    /**
     * Remembers key and loads the value stored under it. When no id is stored and this cache has
     * a client, the client is asked and a non-empty answer is kept and stored. Does nothing on
     * {@link #EMPTY}.
     */
    public void init(String key) {
        if (this == EMPTY) {
            return;
        }
        this.key = key;
        if (readStored(key)) {
            return;
        }
        if (clientClass == null) {
            return;
        }
        String[] answer;
        try {
            answer = query(clientClass, context != null ? context : ConfigManager.getAppContext());
        } catch (RuntimeException e) {
            answer = null;
        }
        if (answer == null || answer.length == 0 || TextUtils.isEmpty(answer[0])) {
            return;
        }
        boolean lat = answer.length > 1 && Boolean.parseBoolean(answer[1]);
        this.id = answer[0];
        this.limitAdTracking = lat;
        store(key, answer[0], lat);
    }

    @Nullable
    public String getId() {
        return id;
    }

    /** Loads the stored value into the fields; returns true when a non-empty id was found. */
    private boolean readStored(String key) {
        SharedPreferences prefs = prefs();
        if (prefs == null || key == null) {
            return false;
        }
        String raw = prefs.getString(key, null);
        if (TextUtils.isEmpty(raw)) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(raw);
            String storedId = json.optString(KEY_ID, "");
            if (TextUtils.isEmpty(storedId)) {
                return false;
            }
            this.id = storedId;
            this.limitAdTracking = json.optBoolean(KEY_LAT, false);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    private void store(String key, String value, boolean lat) {
        SharedPreferences prefs = prefs();
        if (prefs == null || key == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put(KEY_ID, value);
            json.put(KEY_LAT, lat);
            prefs.edit().putString(key, json.toString()).apply();
        } catch (JSONException ignored) {
            // Only string and boolean values are put, so this does not happen.
        }
    }

    @Nullable
    private SharedPreferences prefs() {
        Context ctx = ConfigManager.getAppContext();
        if (ctx == null) {
            ctx = context;
        }
        return ctx == null ? null : ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Returns {id, "true"/"false"} from the client class, or null when it is absent or fails. */
    @Nullable
    private static String[] query(String clientClass, @Nullable Context context) {
        if (context == null) {
            return null;
        }
        try {
            Object info = Class.forName(clientClass).getMethod("getAdvertisingIdInfo", Context.class)
                    .invoke(null, context);
            if (info == null) {
                return null;
            }
            Object id = info.getClass().getMethod("getId").invoke(info);
            Object lat = info.getClass().getMethod("isLimitAdTrackingEnabled").invoke(info);
            if (!(id instanceof String)) {
                return null;
            }
            return new String[] {(String) id, String.valueOf(Boolean.TRUE.equals(lat))};
        } catch (Exception | LinkageError e) {
            return null;
        }
    }
}
