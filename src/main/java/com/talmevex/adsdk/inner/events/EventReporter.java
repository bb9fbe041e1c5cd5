/*
 * Singleton entry point for event reporting: it converts a parameter map to JSON and hands it to
 * an injected EventQueue, gated by a stored disable flag and an in-memory switch.
 */
package com.talmevex.adsdk.inner.events;

import androidx.annotation.NonNull;

import com.talmevex.adsdk.base.common.prefs.PrefsStore;
import com.talmevex.adsdk.inner.events.queue.EventQueue;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件上报入口 + 内置开关。
 */
public final class EventReporter {

    private static final EventReporter INSTANCE = new EventReporter();
    public static EventReporter getInstance() { return INSTANCE; }
    private EventReporter() {}

    /** 内置开关，默认 false。 */
    public final AtomicBoolean enabled = new AtomicBoolean(false);

    /** 队列注入。 */
    public EventQueue queue;

    /** 将参数转为 JSON 后入队。 */
    public final void report(String action, @NonNull Map<String, Object> params) {
        if (PrefsStore.isEventReportDisabled() || !enabled.get()) return;

        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                // putOpt skips null keys and values; a JSONException ends the loop and the partial
                // object is still enqueued.
                json.putOpt(e.getKey(), e.getValue());
            }
        } catch (JSONException ignored) {
        }
        queue.enqueue(action, json);
    }
}
