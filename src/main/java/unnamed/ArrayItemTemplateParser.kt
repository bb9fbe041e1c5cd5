package unnamed

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

// Writes an ArrayValueTemplate.ItemTemplate: its action, action id and shadow flag.
class ArrayItemTemplateParser(@JvmField val components: LazyServiceRegistry) :
    Serializer<JSONObject, ArrayValueTemplate.ItemTemplate> {

    override fun serialize(context: ParsingContext, value: ArrayValueTemplate.ItemTemplate): JSONObject {
        val json = JSONObject()
        TemplateFields.writeField(context, json, "action", value.action)
        JsonFieldParser.writeExpressionField(context, json, "action_id", value.actionId)
        JsonFieldParser.writeExpressionField(context, json, "has_shadow", value.hasShadow)
        return json
    }
}
