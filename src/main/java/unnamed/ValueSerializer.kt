/*
 * Converts PositionValue to and from JSON by its variant. Serializing hands the Fixed or Relative
 * payload to the matching template serializer, fetched lazily from the DivParsingEnvironment.
 * Deserializing reads the "type" property: "fixed" and "relative" are built directly. Any other
 * type is looked up as a template in the parsing context and resolved against the same data.
 */
package unnamed

import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.NUMBER_TO_DOUBLE
import com.yandex.div.internal.parser.TYPE_HELPER_DOUBLE
import com.yandex.div.json.ParsingException
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer

import org.json.JSONObject

class ValueSerializer(@JvmField val components: DivParsingEnvironment) :
    Serializer<JSONObject, PositionValue>, Deserializer<JSONObject, PositionValue> {

    override fun serialize(context: ParsingContext, value: PositionValue): JSONObject =
        serializeValue(context, value)

    @Throws(ParsingException::class)
    fun serializeValue(context: ParsingContext, value: PositionValue): JSONObject {
        return when {
            value is PositionValue.Fixed -> components.fixedLengthValueTemplate.value
                .serializeValue(context, value.value)
            value is PositionValue.Relative -> components.relativeValueTemplate.value
                .serializeValue(context, value.value)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun deserialize(context: ParsingContext, data: JSONObject): PositionValue {
        val type = JsonPropertyParser.readString(context, data, "type")
        // Example: {"type":"relative","value":0.5} yields a Relative holding a double expression
        // read from "value", with numbers converted to double.
        return when (type) {
            "fixed" -> PositionValue.Fixed(
                components.fixedLengthValueTemplate.value.deserializeValue(context, data))
            "relative" -> {
                // Initialises the lazily created parser before reading
                components.relativeValueTemplate.value
                val expression = JsonExpressionParser.readExpression(
                    context, data, "value", TYPE_HELPER_DOUBLE, NUMBER_TO_DOUBLE)
                PositionValue.Relative(RelativePositionValue(expression))
            }
            else -> {
                // A template found under this type that isn't a PositionValueTemplate raises a
                // type mismatch on the "type" property.
                val template = context.templates.getOrThrow(type, data) as? PositionValueTemplate
                    ?: throw typeMismatch(data, "type", type)
                components.value.value.resolve(context, template, data)
            }
        }
    }
}
