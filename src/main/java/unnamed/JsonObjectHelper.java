package unnamed;

import com.velvovik.internal.JsonBuilder;

/** The SDK's JSON writing shorthands: a named object (or array) opened, with its first field's name. */
public final class JsonObjectHelper {
    private JsonObjectHelper() {
    }

    /** Writes `"name": {"field":` (the field's value comes next). */
    public static void writeNamedBlock(JsonBuilder json, String name, int scope, String bracket, String field) {
        json.name(name);
        json.begin(scope, bracket);
        json.name(field);
    }

    public static void beginNested(JsonBuilder json, String name, int scope, String bracket, String field) {
        writeNamedBlock(json, name, scope, bracket, field);
    }
}
