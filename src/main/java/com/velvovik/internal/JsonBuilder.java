/*
 * Every write goes through write(), which runs one JsonWriter call and then flushes, so buffer and
 * toString always hold all output so far. begin and end keep the scopes deque in step with the
 * nesting, and the alias methods add no behaviour. Example: begin(3,
 * "{").name("a").value(1L).end(3, 5, "}") leaves {"a":1} in the buffer.
 */
package com.velvovik.internal;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UncheckedIOException;

/**
 * Gson's JsonWriter under the shrunk name the SDK's files call, writing into [buffer]. Its shrunk
 * open and close take the scope and the bracket: begin(1, "[") or begin(3, "{"), and end(1, 2,
 * "]") or end(3, 5, "}"). The SDK's files call each member by several names, which all hand on to
 * one JsonWriter call.
 */
public final class JsonBuilder {
    /**
     * Filled by the writer below; reading it mid-build gives the partial text, such as {"a":1
     * before the closing brace.
     */
    public final StringWriter buffer = new StringWriter();
    /** The brackets of the arrays and objects open now, innermost last. */
    public final java.util.ArrayDeque<String> scopes = new java.util.ArrayDeque<>();
    private final JsonWriter writer = new JsonWriter(buffer);

    private interface Write {
        void on(JsonWriter writer) throws IOException;
    }

    /**
     * Turns an IOException into an UncheckedIOException so the chained methods need no throws
     * clause.
     */
    private JsonBuilder write(Write write) {
        try {
            write.on(writer);
            writer.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public JsonBuilder begin(int scope, String bracket) {
        // Pushed before the write, so a JsonWriter error still leaves this bracket in scopes.
        scopes.addLast(bracket);
        return write(w -> {
            // Only "[" opens an array; any other bracket, null included, opens an object, and the
            // scope number is not used.
            if ("[".equals(bracket)) w.beginArray();
            else w.beginObject();
        });
    }

    public JsonBuilder end(int emptyScope, int scope, String bracket) {
        // Pops the innermost bracket whether or not it matches; on an empty deque pollLast returns
        // null and nothing is thrown here.
        scopes.pollLast();
        return write(w -> {
            // Only "]" closes an array, anything else an object; Gson's JsonWriter throws
            // IllegalStateException when this does not match the open scope, such as end(1, 2,
            // "]") inside an object.
            if ("]".equals(bracket)) w.endArray();
            else w.endObject();
        });
    }

    public JsonBuilder name(String name) {
        return write(w -> w.name(name));
    }

    public JsonBuilder value(String value) {
        return write(w -> w.value(value));
    }

    public JsonBuilder value(long value) {
        return write(w -> w.value(value));
    }

    public JsonBuilder value(double value) {
        // Gson's JsonWriter rejects NaN and infinite values unless it is lenient.
        return write(w -> w.value(value));
    }

    public JsonBuilder value(boolean value) {
        return write(w -> w.value(value));
    }

    /**
     * open, beginScope and beginBlock alias begin; close, endScope and endBlock below alias end,
     * passing every argument on unchanged.
     */
    public JsonBuilder open(int scope, String bracket) {
        return begin(scope, bracket);
    }

    public JsonBuilder beginScope(int scope, String bracket) {
        return begin(scope, bracket);
    }

    public JsonBuilder beginBlock(int scope, String bracket) {
        return begin(scope, bracket);
    }

    public JsonBuilder close(int emptyScope, int scope, String bracket) {
        return end(emptyScope, scope, bracket);
    }

    public JsonBuilder endScope(int emptyScope, int scope, String bracket) {
        return end(emptyScope, scope, bracket);
    }

    public JsonBuilder endBlock(int emptyScope, int scope, String bracket) {
        return end(emptyScope, scope, bracket);
    }

    /**
     * key and writeName alias name, and stringValue and writeString alias value(String).
     */
    public JsonBuilder key(String name) {
        return name(name);
    }

    public JsonBuilder writeName(String name) {
        return name(name);
    }

    public JsonBuilder stringValue(String value) {
        return value(value);
    }

    public JsonBuilder writeString(String value) {
        return value(value);
    }

    /**
     * intValue, number, writeInt and writeLong all take a long, so an int argument widens and
     * writes the same digits.
     */
    public JsonBuilder intValue(long value) {
        return value(value);
    }

    public JsonBuilder number(long value) {
        return value(value);
    }

    public JsonBuilder writeInt(long value) {
        return value(value);
    }

    public JsonBuilder writeLong(long value) {
        return value(value);
    }

    /**
     * doubleValue and writeDouble alias value(double), with the same NaN rule.
     */
    public JsonBuilder doubleValue(double value) {
        return value(value);
    }

    public JsonBuilder writeDouble(double value) {
        return value(value);
    }

    @Override
    public String toString() {
        return buffer.toString();
    }
}
