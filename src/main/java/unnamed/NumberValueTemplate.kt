package unnamed

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

// Template of a NumberValueData, resolved by SimpleValueTemplateResolver.
class NumberValueTemplate(@JvmField val value: Field<Expression<Double>>) :
    JSONSerializable, JsonTemplate<NumberValueData> {

    override fun writeToJSON(): JSONObject {
        val context = builtInParsingContext
        val json = JsonObjects.objectWith(context, "type", "number")
        JsonFieldParser.writeExpressionField(context, json, "value", value)
        return json
    }
}
