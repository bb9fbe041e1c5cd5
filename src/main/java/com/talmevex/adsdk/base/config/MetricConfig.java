package com.talmevex.adsdk.base.config;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Metric reporting settings: expiry in milliseconds, retry count and the list of enabled metric
 * names. The process-wide instance comes from {@link MetricConfigHolder#getInstance()}.
 */
public class MetricConfig {
    public long exp = 3600000L;
    public int retry = 1;
    public final List<String> metrics = new ArrayList<String>();

    /**
     * Reads the "metric" config object. Null leaves every field unchanged. Otherwise missing keys
     * take their defaults, and the metric list is replaced by the string items of
     * "metric_config" (emptied when that array is missing; non-string items are skipped).
     */
    public void parse(@Nullable JSONObject json) {
        if (json == null) {
            return;
        }
        exp = json.optLong("metric_exp", 3600000L);
        retry = json.optInt("metric_retry", 1);
        metrics.clear();
        JSONArray array = json.optJSONArray("metric_config");
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            Object item = array.opt(i);
            if (item instanceof String) {
                metrics.add((String) item);
            }
        }
    }

    /** Lazily created holder of the process-wide metric config. */
    public static final class MetricConfigHolder {
        private static final MetricConfig INSTANCE = new MetricConfig();

        private MetricConfigHolder() {
        }

        public static MetricConfig getInstance() {
            return INSTANCE;
        }
    }
}
