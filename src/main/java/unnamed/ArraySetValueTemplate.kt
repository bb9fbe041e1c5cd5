package unnamed

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

// Template of an ArraySetValueData, resolved by ArraySetTemplateResolver.
class ArraySetValueTemplate(
    @JvmField val index: Field<Expression<Long>>,
    @JvmField val value: Field<TypedValueTemplate>,
    @JvmField val variableName: Field<Expression<String>>
) : JSONSerializable, JsonTemplate<ArraySetValueData> {

    override fun writeToJSON(): JSONObject {
        val context = builtInParsingContext
        val json = JSONObject()
        JsonFieldParser.writeExpressionField(context, json, "index", index)
        JsonPropertyParser.write(context, json, "type", "array_set_value")
        TemplateFields.writeField(context, json, "value", value)
        JsonFieldParser.writeExpressionField(context, json, "variable_name", variableName)
        return json
    }
}
