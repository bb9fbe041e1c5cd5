/*
 * Serialize-only counterpart for ToggleState. Each call builds one fresh JSONObject.
 */
package unnamed

import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.ParsingException
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

// Writes a ToggleState: its three expressions and its plain label.
class ToggleStateParser(components: LazyServiceRegistry) {

    /**
     * Any ParsingException raised by the write helpers passes through to the caller.
     */
    @Throws(ParsingException::class)
    fun serialize(context: ParsingContext, value: ToggleState): JSONObject {
        // Keys are written in this order: enabled, label, text, visible_flag.
        val json = JSONObject()
        JsonExpressionParser.writeExpression(context, json, "enabled", value.enabled)
        JsonPropertyParser.write(context, json, "label", value.label)
        JsonExpressionParser.writeExpression(context, json, "text", value.text)
        JsonExpressionParser.writeExpression(context, json, "visible_flag", value.visibleFlag)
        return json
    }
}
