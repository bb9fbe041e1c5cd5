/*
 * Sends event records to an uploader on EventExecutor threads and retries failures. enqueue wraps
 * the JSON as a string record; sendEvent reparses it, adds any stored mediation object and
 * uploads; a failure schedules dispatchAsync, which waits out throttling, counts the attempt and
 * resends while the retry count or the age window allows.
 */
package com.talmevex.adsdk.inner.events.queue;

import android.content.Context;

import androidx.annotation.NonNull;

import com.talmevex.adsdk.base.common.Storage;
import com.talmevex.adsdk.base.common.Uploader;
import com.talmevex.adsdk.base.common.throttle.Throttle;
import com.talmevex.adsdk.base.config.Config;
import com.talmevex.adsdk.base.store.event.entity.EventRecord;
import com.talmevex.adsdk.inner.events.executor.EventExecutor;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** 事件队列：上传事件，失败后按配置重试。 */
public final class EventQueue {

    final Context context;
    final Config config;
    private final Uploader uploader;
    private final Storage storage;

    public EventQueue(Context context, Config config, Uploader uploader, Storage storage) {
        this.context = context;
        this.config = config;
        this.uploader = uploader;
        this.storage = storage;
    }

    /** 生成事件记录并异步发送。 */
    public final void enqueue(@NonNull String action, @NonNull JSONObject params) {
        // Record creation and sending both run on the executor, so enqueue returns at once.
        EventExecutor.post(() -> {
            EventRecord record = new EventRecord(action, params.toString());
            record.toString();
            sendEvent(record);
        });
    }

    /** 附加 mediation 信息后上传。 */
    private void sendEvent(EventRecord record) {
        if (record == null) return;

        JSONObject eventObj = null;
        try {
            // If the payload fails to parse, eventObj stays null and the body carries a null
            // event.
            eventObj = new JSONObject(record.payload);
            Object mediation = storage.get("mediation");
            if (mediation instanceof JSONObject) {
                eventObj.put("mediation", mediation);
            }
        } catch (JSONException ignored) {
        }

        Map<String, Object> body = new HashMap<>();
        body.put("event", eventObj);

        uploader.upload(body, new Uploader.UploadCallback() {
            @Override
            public void onFailure() {
                String action = record.action;
                String payload = record.payload;
                // Retries reuse the same record, so retryCount and createTime carry across
                // attempts.
                EventExecutor.postRetry(() -> dispatchAsync(record));
            }

            @Override
            public void onSuccess() {
                String action = record.action;
                String payload = record.payload;
            }
        });
    }

    /** 受限时延后再试；否则计数并在次数或时间窗口允许时重新发送。 */
    private void dispatchAsync(EventRecord record) {
        // Throttled passes repost without incrementing retryCount, so they use up no attempts.
        if (Throttle.isThrottled(context)) {
            EventExecutor.postRetry(() -> dispatchAsync(record));
            return;
        }

        record.retryCount++;
        int maxRetry = Math.min(10, config.maxRetryCount);
        long intervalMs = config.retryWindowMs;

        // The cap is at most 10. Example: maxRetryCount 3, window 60000 ms: the third failure
        // makes retryCount 3, not below 3, so it resends only if under 60 s have passed since
        // createTime.
        if (record.retryCount < maxRetry
                || System.currentTimeMillis() - record.createTime < intervalMs) {
            sendEvent(record);
        } else {
            // 重试次数与时间窗口均已用尽，丢弃
            String action = record.action;
            long retryCount = record.retryCount;
        }
    }
}
