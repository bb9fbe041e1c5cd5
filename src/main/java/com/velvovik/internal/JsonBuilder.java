package com.velvovik.internal;

import org.json.JSONException;
import org.json.JSONObject;

/** Writes one JSON object a field at a time: name, then its value. */
public final class JsonBuilder {
    public final JSONObject json = new JSONObject();
    private String pendingName;

    public JsonBuilder name(String name) {
        pendingName = name;
        return this;
    }

    public JsonBuilder value(long value) {
        return put(value);
    }

    public JsonBuilder value(String value) {
        return put(value);
    }

    private JsonBuilder put(Object value) {
        try {
            json.put(pendingName, value);
        } catch (JSONException ignored) {
            // A null name: nothing to write under.
        }
        pendingName = null;
        return this;
    }
}
