/*
 * Holds the SDK's remote configuration as a process-wide singleton: parseConfig reads a JSON
 * document, copies its top-level values into this object and its nested sections into the
 * singleton app-set, thread, timeout, crid, event and metric settings, then persists the text.
 * initialize needs setAppContext first: it applies the saved config or the built-in default,
 * builds the ad-info caches and starts their background loads, then restores the last update time.
 * Callers read settings through static shortcuts or instance getters, and the ad-info getters
 * return whatever cache is current while a background task replaces an empty one. handleErrorCode
 * resets the stored config for a few server error codes.
 */
package com.talmevex.adsdk.controller.core;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talmevex.adsdk.api.core.NetTimeoutProvider;
import com.talmevex.adsdk.base.config.AppSetConfig;
import com.talmevex.adsdk.base.config.Config;
import com.talmevex.adsdk.base.config.CridConfig;
import com.talmevex.adsdk.base.config.MetricConfig;
import com.talmevex.adsdk.base.config.ThreadConfig;
import com.talmevex.adsdk.base.config.TimeoutConfig;
import com.talmevex.adsdk.base.common.AdvInfoCache;
import com.talmevex.adsdk.base.common.hwadv.HwAdvCacheFactory;
import com.talmevex.adsdk.base.common.ggadv.GgAdvCacheFactory;
import com.talmevex.adsdk.base.common.task.TaskExecutor;
import com.talmevex.adsdk.base.common.prefs.PrefsStore;
import com.talmevex.adsdk.base.common.utils.TimeUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigManager implements NetTimeoutProvider {

    /**
     * Built-in fallback applied by loadSavedConfig when nothing was saved; its values match the
     * defaults parseConfig uses for missing keys, and its empty metric_config list is handed to
     * MetricConfig like any other metric section.
     */
    private static final String defaultConfig = "{\n"
            + "    \"abtest_ids\": \"\",\n"
            + "    \"country\": \"us\",\n"
            + "    \"state\": 1,\n"
            + "    \"appset_strategy\": {\n"
            + "        \"appset_interval\": 3600000,\n"
            + "        \"appset_retry\": 1,\n"
            + "        \"appset_retry_interval\": 60000\n"
            + "    },\n"
            + "    \"thread\": {\n"
            + "        \"ad_wrap\": 20,\n"
            + "        \"download\": 20,\n"
            + "        \"appset_metric\": 20,\n"
            + "        \"event_track\": 20\n"
            + "    },\n"
            + "    \"timeout\": {\n"
            + "        \"net_timeout\": 30000,\n"
            + "        \"ad_timeout\": 20000\n"
            + "    },\n"
            + "    \"crid_download\": {\n"
            + "        \"max_video\": 20,\n"
            + "        \"video_expire\": 259200000,\n"
            + "        \"max_img\": 20,\n"
            + "        \"img_expire\": 259200000\n"
            + "    },\n"
            + "    \"event\": {\n"
            + "        \"event_exp\": 3600000,\n"
            + "        \"event_retry\": 1\n"
            + "    },\n"
            + "    \"metric\": {\n"
            + "        \"metric_exp\": 3600000,\n"
            + "        \"metric_retry\": 1,\n"
            + "        \"metric_config\": [\n"
            + "        ]\n"
            + "    }\n"
            + "}";

    protected long configId;
    protected String token;
    protected String abTestIds;
    protected String country;
    protected String extra;

    /**
     * Zero means no update has been recorded, which hasUpdated relies on; it is set by parseConfig
     * with saveImmediately, by handleErrorCode, or from the persisted value at the end of
     * initialize.
     */
    protected long lastUpdateTime;

    protected boolean enabled;

    /**
     * Volatile because background tasks swap in the loaded cache while callers on other threads
     * read it; the paired flag lets only one load run at a time.
     */
    protected volatile AdvInfoCache ggAdvCache;
    private final AtomicBoolean ggAdvLoading = new AtomicBoolean(false);
    /**
     * Filled only by initAdvCaches, from the hw factory under the same key as hwAdvCache.
     */
    protected AdvInfoCache fallbackCache;
    protected volatile AdvInfoCache hwAdvCache;
    private final AtomicBoolean hwAdvLoading = new AtomicBoolean(false);

    /**
     * Must be set before initialize, since every background cache load passes it to a factory.
     */
    private static Context appContext;
    public static void setAppContext(@NonNull final Context context) {
        appContext = context;
    }
    public static Context getAppContext() {
        return appContext;
    }

    public static ConfigManager getInstance() {
        return InstanceHolder.getInstance();
    }

    private ConfigManager() {}

    public static ThreadConfig getThreadConfig() {
        return ThreadConfig.ThreadConfigHolder.getInstance();
    }

    public static CridConfig getCridConfig() {
        return CridConfig.CridConfigHolder.getInstance();
    }

    public static MetricConfig getMetricConfig() {
        return MetricConfig.MetricConfigHolder.getInstance();
    }

    public static Config getEventConfig() {
        return Config.EventConfigHolder.getInstance();
    }

    public static int getAdWrapThreads() {
        return ThreadConfig.ThreadConfigHolder.getInstance().adWrap;
    }

    public static long getAdTimeout() {
        return TimeoutConfig.TimeoutConfigHolder.getInstance().adTimeout;
    }

    /**
     * Checks the persisted config text, not the parsed state, so it stays true until a successful
     * parseConfig stores a non-empty document.
     */
    public static boolean isConfigEmpty() {
        return TextUtils.isEmpty(PrefsStore.getConfigJson());
    }

    public static String getStoredConfig() {
        return PrefsStore.getConfigJson();
    }

    /**
     * Reads the state from preferences; the parsed value lives in enabled.
     */
    public static int getStoredState() {
        return PrefsStore.getState();
    }

    /**
     * Reads a different preference than getStoredConfig and passes false, so applying it never
     * changes lastUpdateTime.
     */
    private void loadSavedConfig() {
        final String savedConfig = PrefsStore.getSavedConfig();
        parseConfig(TextUtils.isEmpty(savedConfig) ? defaultConfig : savedConfig, false);
    }

    /**
     * Returns false for empty text or malformed JSON. Otherwise absent top-level keys take
     * defaults, so {"state":0} gives enabled false, configId 0 and empty token, country and test
     * ids. A missing appset, thread, timeout, crid or event section leaves that singleton's
     * previous values, while a present section resets each absent key to its default. The text is
     * stored even when saveImmediately is false.
     */
    public final boolean parseConfig(String configJson, final boolean saveImmediately) {
        if (TextUtils.isEmpty(configJson)) {
            return false;
        }

        try {
            final JSONObject root = new JSONObject(configJson);
            
            configId = root.optLong("config_id", 0L);
            token = root.optString("token", "");
            // Absent state counts as enabled; any value other than 1, such as 0 or 2, disables.
            enabled = (1 == root.optInt("state", 1));
            country = root.optString("country", "");
            abTestIds = root.optString("abtest_ids", "");

            // Parse sub-configs
            final AppSetConfig appSetConfig = AppSetConfig.AppSetConfigHolder.getInstance();
            final JSONObject appSetJson = root.optJSONObject("appset_strategy");
            if (appSetJson != null) {
                appSetConfig.interval = appSetJson.optInt("appset_interval", 3600000);
                appSetConfig.retry = appSetJson.optInt("appset_retry", 1);
                appSetConfig.retryInterval = appSetJson.optInt("appset_retry_interval", 60000);
            }

            final ThreadConfig threadConfig = ThreadConfig.ThreadConfigHolder.getInstance();
            final JSONObject threadJson = root.optJSONObject("thread");
            if (threadJson != null) {
                threadConfig.adWrap = threadJson.optInt("ad_wrap", 20);
                threadConfig.download = threadJson.optInt("download", 20);
                threadConfig.appsetMetric = threadJson.optInt("appset_metric", 20);
                threadConfig.eventTrack = threadJson.optInt("event_track", 20);
            }

            final TimeoutConfig timeoutConfig = TimeoutConfig.TimeoutConfigHolder.getInstance();
            final JSONObject timeoutJson = root.optJSONObject("timeout");
            if (timeoutJson != null) {
                timeoutConfig.netTimeout = timeoutJson.optInt("net_timeout", 30000);
                timeoutConfig.adTimeout = timeoutJson.optInt("ad_timeout", 20000);
            }

            final CridConfig cridConfig = CridConfig.CridConfigHolder.getInstance();
            final JSONObject cridJson = root.optJSONObject("crid_download");
            if (cridJson != null) {
                cridConfig.maxVideo = cridJson.optInt("max_video", 20);
                cridConfig.videoExpire = cridJson.optLong("video_expire", 259200000L);
                cridConfig.maxImg = cridJson.optInt("max_img", 20);
                cridConfig.imgExpire = cridJson.optLong("img_expire", 259200000L);
            }

            final Config eventConfig = Config.EventConfigHolder.getInstance();
            final JSONObject eventJson = root.optJSONObject("event");
            if (eventJson != null) {
                eventConfig.retryWindowMs = eventJson.optLong("event_exp", 3600000L);
                eventConfig.maxRetryCount = eventJson.optInt("event_retry", 1);
            }

            // The metric section is passed even when absent, so MetricConfig receives null in that
            // case.
            MetricConfig.MetricConfigHolder.getInstance().parse(root.optJSONObject("metric"));

            // Only fresh configs record wall-clock time here and persist it for the next
            // initialize.
            if (saveImmediately) {
                lastUpdateTime = System.currentTimeMillis();
                PrefsStore.setLastUpdateTime(lastUpdateTime);
            }

            PrefsStore.setConfigJson(configJson);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * The gg and hw getters start their own guarded loads; the fallback cache is loaded on a plain
     * background task whenever it is still empty at call time.
     */
    public final void initAdvCaches() {
        getGgAdvInfo();

        if (null == fallbackCache) {
            fallbackCache = AdvInfoCache.EMPTY;
        }

        if (fallbackCache.isEmpty()) {
            TaskExecutor.execute(0, new Runnable() {
                @Override
                public void run() {
                    fallbackCache = HwAdvCacheFactory.create(getAppContext());
                    fallbackCache.init("hw_adv_info");
                }
            });
        }

        getHwAdvInfo();
    }

    // 4 when the last update is older than the app-set interval, 5 otherwise
    public final int getCacheStatus() {
        final AppSetConfig config = AppSetConfig.AppSetConfigHolder.getInstance();
        final long lastUpdate = lastUpdateTime;
        final long now = TimeUtils.currentTime();

        // abs makes a clock set backwards also count as stale; with interval 3600000, lastUpdate
        // 1000 and now 5000 the gap 4000 is within the interval, giving 5.
        return Math.abs(now - lastUpdate) > config.interval
                ? 4
                : 5;
    }

    public final String getAbTestIds() {
        return abTestIds;
    }

    public final String getCountry() {
        return country;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final String getExtra() {
        return extra;
    }

    /**
     * Returns at once, possibly the EMPTY placeholder; when the current cache is empty,
     * compareAndSet lets only the first caller queue a load, which swaps in the new cache once
     * init returns.
     */
    public final AdvInfoCache getGgAdvInfo() {
        if (null == ggAdvCache) {
            ggAdvCache = AdvInfoCache.EMPTY;
        }

        if (ggAdvCache.isEmpty() && ggAdvLoading.compareAndSet(false, true)) {
            TaskExecutor.execute(0, new Runnable() {
                @Override
                public void run() {
                    try {
                        final AdvInfoCache cache = GgAdvCacheFactory.create(getAppContext());
                        cache.init("gg_adv_info");
                        ggAdvCache = cache;
                    } finally {
                        ggAdvLoading.set(false);
                    }
                }
            });
        }

        return ggAdvCache;
    }

    /**
     * Same scheme as getGgAdvInfo, with its own flag and the hw factory.
     */
    public final AdvInfoCache getHwAdvInfo() {
        if (null == hwAdvCache) {
            hwAdvCache = AdvInfoCache.EMPTY;
        }

        if (hwAdvCache.isEmpty() && hwAdvLoading.compareAndSet(false, true)) {
            TaskExecutor.execute(0, new Runnable() {
                @Override
                public void run() {
                    try {
                        final AdvInfoCache cache = HwAdvCacheFactory.create(getAppContext());
                        cache.init("hw_adv_info");
                        hwAdvCache = cache;
                    } finally {
                        hwAdvLoading.set(false);
                    }
                }
            });
        }

        return hwAdvCache;
    }

    public final boolean hasUpdated() {
        return lastUpdateTime != 0;
    }

    /**
     * Applies the saved or default config, replaces all three caches with ones created for their
     * keys, then lets initAdvCaches start loads for any that are empty; lastUpdateTime is read
     * from preferences last, so hasUpdated reflects the persisted time.
     */
    public final void initialize() {
        loadSavedConfig();

        ggAdvCache = AdvInfoCache.create("gg_adv_info");
        fallbackCache = AdvInfoCache.create("hw_adv_info");
        hwAdvCache = AdvInfoCache.create("hw_adv_info");

        initAdvCaches();

        lastUpdateTime = PrefsStore.getLastUpdateTime();
    }

    /**
     * A retryCount equal to the configured limit still passes: with retry 1, counts 0 and 1 may
     * retry and 2 may not. lastRetryTime must come from elapsedRealtime; with retryInterval 60000,
     * a last retry at 10000 and now 50000 gives 40000, so no retry yet.
     */
    public static boolean canRetry(final int retryCount, final long lastRetryTime) {
        final AppSetConfig config = AppSetConfig.AppSetConfigHolder.getInstance();

        if (retryCount > config.retry) {
            return false;
        }

        return (SystemClock.elapsedRealtime() - lastRetryTime) >= config.retryInterval;
    }

    /**
     * Codes 100 to 102 record the error, clear the stored config text and reapply the saved or
     * default config, whose parse writes that text back; lastUpdateTime is set in memory only, not
     * persisted. Any other code changes nothing and returns false.
     */
    public final boolean handleErrorCode(final int errorCode, final String errorMessage) {
        switch (errorCode) {
            case 100:
            case 101:
            case 102:
                PrefsStore.setErrorCode(errorCode);
                PrefsStore.setErrorMessage(errorMessage);
                PrefsStore.setConfigJson("");
                loadSavedConfig();
                lastUpdateTime = System.currentTimeMillis();
                return true;
            default:
                return false;
        }
    }

    /**
     * Reads the value parseConfig last wrote to the timeout singleton.
     */
    @Override
    public final long getNetTimeout() {
        return TimeoutConfig.TimeoutConfigHolder.getInstance().netTimeout;
    }

    /**
     * The JVM creates the one instance when this holder is first used, so getInstance needs no
     * locking.
     */
    public static final class InstanceHolder {
        private static final ConfigManager instance = new ConfigManager();

        public static ConfigManager getInstance() {
            return instance;
        }
    }
}
