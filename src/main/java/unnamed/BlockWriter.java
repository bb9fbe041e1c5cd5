package unnamed;

import com.velvovik.internal.JsonBuilder;

/** The SDK's JSON writing shorthand: an object opened with its first int field. */
public final class BlockWriter {
    private BlockWriter() {
    }

    public static void beginWithIntField(int scope, int value, JsonBuilder json, String bracket, String name) {
        json.begin(scope, bracket);
        json.name(name);
        json.value(value);
    }
}
