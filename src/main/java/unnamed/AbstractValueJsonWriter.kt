package unnamed

import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

// Writes a DivAbstractValue with a "type" naming its kind: "expression" with the number expression
// under "value", or "reference".
class AbstractValueJsonWriter(components: LazyServiceRegistry) :
    Serializer<JSONObject, DivAbstractValue> {

    override fun serialize(context: ParsingContext, value: DivAbstractValue): JSONObject = when (value) {
        is DivAbstractValue.ExpressionValue -> {
            val json = JsonObjects.objectWith(context, "type", "expression")
            JsonExpressionParser.writeExpression(context, json, "value", value.expression.value)
            json
        }
        is DivAbstractValue.ReferenceValue -> JsonObjects.objectWith(context, "type", "reference")
    }
}
