/*
 * Turns a FixedCount into JSON and back through the div parser helpers. deserialize reads only
 * "value" as an integer expression, while serialize writes "type": "fixed" beside it, so the tag
 * is written but never checked when reading.
 */
package unnamed

import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

object FixedCountJsonParser {

    /** Reads and writes [FixedCount] as JSON; "value" is required. */
    object EntityParser {

        fun deserialize(context: ParsingContext, data: JSONObject): FixedCount {
            // NUMBER_TO_INT with TYPE_HELPER_INT makes the expression hold a Long.
            return FixedCount(JsonExpressionParser.readExpression(context, data, "value", TYPE_HELPER_INT, NUMBER_TO_INT))
        }

        fun serialize(context: ParsingContext, value: FixedCount): JSONObject {
            return JSONObject().apply {
                JsonPropertyParser.write(context, this, "type", "fixed")
                JsonExpressionParser.writeExpression(context, this, "value", value.value)
            }
        }
    }
}
