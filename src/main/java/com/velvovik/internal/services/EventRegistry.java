package com.velvovik.internal.services;

import org.json.JSONObject;

/** The analytics events a remote config turns on: for each event code, the URL it is sent to. */
public final class EventRegistry {
    private final JSONObject urls;

    public EventRegistry(JSONObject urls) {
        this.urls = urls;
    }

    /** A new event of [code], or null when the config does not send that event. */
    public AnalyticsEvent obtain(int code) {
        String url = urls != null ? urls.optString(String.valueOf(code), null) : null;
        return url != null ? new AnalyticsEvent(code, url) : null;
    }
}
