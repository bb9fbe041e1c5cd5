package unnamed

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

// Template of a PositionValue, resolved by PositionValueTemplateResolver.
sealed class PositionValueTemplate : JSONSerializable, JsonTemplate<PositionValue> {

    override fun writeToJSON(): JSONObject {
        val context = builtInParsingContext
        return when (this) {
            is Fixed -> {
                val json = JsonObjects.objectWith(context, "type", "fixed")
                JsonFieldParser.writeExpressionField(context, json, "value", value.value)
                json
            }
            is Relative -> {
                val json = JsonObjects.objectWith(context, "type", "relative")
                JsonFieldParser.writeExpressionField(context, json, "value", value)
                json
            }
        }
    }

    class Fixed(@JvmField val value: SpacingValueTemplate) : PositionValueTemplate()

    class Relative(@JvmField val value: Field<Expression<Double>>) : PositionValueTemplate()
}
