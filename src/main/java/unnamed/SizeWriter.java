package unnamed;

import com.velvovik.internal.JsonBuilder;

/** The SDK's JSON writing shorthand for two int fields: `"first": a, "second": b`. */
public final class SizeWriter {
    private SizeWriter() {
    }

    public static void writeIntPair(int first, int second, JsonBuilder json, String firstName, String secondName) {
        json.name(firstName);
        json.value(first);
        json.name(secondName);
        json.value(second);
    }
}
