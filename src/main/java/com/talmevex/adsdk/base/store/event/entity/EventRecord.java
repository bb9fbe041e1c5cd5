package com.talmevex.adsdk.base.store.event.entity;

/**
 * One event waiting for upload: its action, JSON payload, creation time and how often it has been
 * retried.
 */
public class EventRecord {
    public final String action;
    public final String payload;
    public final long createTime;
    public int retryCount;

    public EventRecord(String action, String payload) {
        this.action = action;
        this.payload = payload;
        this.createTime = System.currentTimeMillis();
        this.retryCount = 0;
    }

    @Override
    public String toString() {
        return "EventRecord{action=" + action
                + ", retryCount=" + retryCount
                + ", payload=" + payload + "}";
    }
}
