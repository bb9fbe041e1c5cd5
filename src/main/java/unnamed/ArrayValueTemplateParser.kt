package unnamed

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

// Writes an ArrayValueTemplate: the array expression, the name and the item templates.
class ArrayValueTemplateParser(@JvmField val components: LazyServiceRegistry) :
    Serializer<JSONObject, ArrayValueTemplate> {

    override fun serialize(context: ParsingContext, value: ArrayValueTemplate): JSONObject {
        val json = JSONObject()
        JsonFieldParser.writeExpressionField(context, json, "array", value.array)
        TemplateFields.writeField(context, json, "items", value.items)
        TemplateFields.writeField(context, json, "name", value.name)
        return json
    }
}
