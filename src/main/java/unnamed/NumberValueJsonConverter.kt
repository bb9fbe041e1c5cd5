/*
 * Converts number values between JSONObject and NumberValueData. deserialize reads value as a
 * double expression with NUMBER_TO_DOUBLE. serialize delegates to the static toJson, which starts
 * from an object whose type is number and then adds the value expression.
 */
package unnamed

import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.NUMBER_TO_DOUBLE
import com.yandex.div.internal.parser.TYPE_HELPER_DOUBLE
import com.yandex.div.json.ParsingException
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

class NumberValueJsonConverter : Serializer<JSONObject, NumberValueData>, Deserializer<JSONObject, NumberValueData> {
    override fun deserialize(context: ParsingContext, data: JSONObject): NumberValueData {
        return NumberValueData(JsonExpressionParser.readExpression(
            context,
            data,
            "value",
            TYPE_HELPER_DOUBLE,
            NUMBER_TO_DOUBLE
        ))
    }

    override fun serialize(context: ParsingContext, value: NumberValueData): JSONObject {
        return toJson(context, value)
    }

    companion object {
        @JvmStatic
        @Throws(ParsingException::class)
        fun toJson(context: ParsingContext, value: NumberValueData): JSONObject {
            // The type tag is written here but never read by deserialize.
            val json = JsonObjects.objectWith(context, "type", "number")
            JsonExpressionParser.writeExpression(context, json, "value", value.value)
            return json
        }
    }
}
