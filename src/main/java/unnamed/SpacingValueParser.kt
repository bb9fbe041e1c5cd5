/*
 * Converts a SpacingValue to and from JSON with the div library's expression parser, using a
 * single key in both directions.
 */
package unnamed

import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

// Reads and writes a SpacingValue: "value" as an integer expression.
class SpacingValueParser(components: LazyServiceRegistry) :
    Serializer<JSONObject, SpacingValue>, Deserializer<JSONObject, SpacingValue> {

    /**
     * The "value" key is read as an integer expression. NUMBER_TO_INT converts the JSON number to
     * the Long that SpacingValue's expression holds.
     */
    override fun deserialize(context: ParsingContext, data: JSONObject): SpacingValue =
        SpacingValue(JsonExpressionParser.readExpression(context, data, "value", TYPE_HELPER_INT, NUMBER_TO_INT))

    override fun serialize(context: ParsingContext, value: SpacingValue): JSONObject {
        val json = JSONObject()
        // The expression goes back under the same "value" key that deserialize reads.
        JsonExpressionParser.writeExpression(context, json, "value", value.value)
        return json
    }
}
