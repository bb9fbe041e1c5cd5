/*
 * Turns an ArrayValueTemplate.ItemTemplate into JSON: serialize fills one new object, and each
 * call adds one key.
 */
package unnamed

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

// Writes an ArrayValueTemplate.ItemTemplate: its action, action id and shadow flag.
class ArrayItemTemplateParser(components: LazyServiceRegistry) {

    fun serialize(context: ParsingContext, value: ArrayValueTemplate.ItemTemplate): JSONObject {
        val json = JSONObject()
        TemplateFields.writeField(context, json, "action", value.action)
        // action_id and has_shadow are expressions, so they go through JsonFieldParser rather than
        // TemplateFields.
        JsonFieldParser.writeExpressionField(context, json, "action_id", value.actionId)
        JsonFieldParser.writeExpressionField(context, json, "has_shadow", value.hasShadow)
        return json
    }
}
