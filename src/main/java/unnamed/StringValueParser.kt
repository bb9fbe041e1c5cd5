/*
 * serializeValue and deserialize are the two directions for a StringValue, and both use the
 * "value" key.
 */
package unnamed

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.ParsingException
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

// Reads and writes a StringValue as {"type": "string", "value": ...}; the "type" is not read.
class StringValueParser(components: LazyServiceRegistry) {

    @Throws(ParsingException::class)
    fun serializeValue(context: ParsingContext, value: StringValue): JSONObject {
        val json = JsonObjects.objectWith(context, "type", "string")
        JsonPropertyParser.write(context, json, "value", value.value)
        return json
    }

    /**
     * readString takes "value" as a plain string, not an expression.
     */
    fun deserialize(context: ParsingContext, data: JSONObject): StringValue =
        StringValue(JsonPropertyParser.readString(context, data, "value"))
}
