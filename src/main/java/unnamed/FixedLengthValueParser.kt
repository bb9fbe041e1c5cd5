/*
 * Converts the SpacingValue of a fixed length to and from JSON. The registry passed to the
 * constructor is not kept, so both methods work only on the context and data passed to them.
 */
package unnamed

import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.json.ParsingException
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

// Reads and writes the fixed length of a PositionValue.Fixed: {"type": "fixed", "value": ...}; the
// "type" is not read.
class FixedLengthValueParser(components: LazyServiceRegistry) {

    /**
     * NUMBER_TO_INT and TYPE_HELPER_INT set how a JSON number in "value" becomes the expression
     * the SpacingValue holds.
     */
    @Throws(ParsingException::class)
    fun deserializeValue(context: ParsingContext, data: JSONObject): SpacingValue =
        SpacingValue(JsonExpressionParser.readExpression(context, data, "value", TYPE_HELPER_INT, NUMBER_TO_INT))

    @Throws(ParsingException::class)
    fun serializeValue(context: ParsingContext, value: SpacingValue): JSONObject {
        val json = JsonObjects.objectWith(context, "type", "fixed")
        JsonExpressionParser.writeExpression(context, json, "value", value.value)
        return json
    }
}
