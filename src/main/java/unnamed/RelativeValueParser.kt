/*
 * Turns a relative position into JSON: serializeValue starts an object holding the type tag, then
 * adds the position's double expression under "value" and returns it.
 */
package unnamed

import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.json.ParsingException
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

// Writes the relative position of a PositionValue.Relative: {"type": "relative", "value": ...}.
class RelativeValueParser(components: LazyServiceRegistry) {

    @Throws(ParsingException::class)
    fun serializeValue(context: ParsingContext, value: RelativePositionValue): JSONObject {
        // The object starts with "type" set to "relative", which tells this kind of position apart
        // from others.
        val json = JsonObjects.objectWith(context, "type", "relative")
        JsonExpressionParser.writeExpression(context, json, "value", value.value)
        return json
    }
}
