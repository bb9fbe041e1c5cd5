/*
 * Turns an ArrayValueTemplate into JSON: serialize fills one new object with the keys array, items
 * and name, then returns it.
 */
package unnamed

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

// Writes an ArrayValueTemplate: the array expression, the name and the item templates.
class ArrayValueTemplateParser(components: LazyServiceRegistry) {

    fun serialize(context: ParsingContext, value: ArrayValueTemplate): JSONObject {
        val json = JSONObject()
        // Only array is an expression here; items and name go through TemplateFields.
        JsonFieldParser.writeExpressionField(context, json, "array", value.array)
        TemplateFields.writeField(context, json, "items", value.items)
        TemplateFields.writeField(context, json, "name", value.name)
        return json
    }
}
