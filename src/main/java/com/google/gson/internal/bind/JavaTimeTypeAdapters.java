package com.google.gson.internal.bind;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

/**
 * Shrunk name of the java.time adapters of a later Gson than the one served (2.11 has none). Only
 * the member the java.time adapters call is here, written for real.
 */
public final class JavaTimeTypeAdapters {
    private JavaTimeTypeAdapters() {
    }

    /** Returns the field read for fieldName; a field that was never read is a syntax error. */
    public static <T> T b(T field, String fieldName, JsonReader reader) {
        if (field == null) {
            throw new JsonSyntaxException("Missing " + fieldName + " field; at path " + reader.getPreviousPath());
        }
        return field;
    }
}
