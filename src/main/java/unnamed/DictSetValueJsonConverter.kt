/*
 * Converts dict_set_value actions between JSONObject and DictSetValueData in both directions, with
 * deserialize and serialize as thin wrappers over parse and toJson. parse reads key and
 * variable_name as string expressions and reads value as an optional property through the
 * registry's value parser. toJson writes the same three fields plus a fixed type tag, which parse
 * never reads.
 */
package unnamed

import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.TYPE_HELPER_STRING
import com.yandex.div.json.ParsingException
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

class DictSetValueJsonConverter(@JvmField val templateProvider: ParserRegistry) :
    Serializer<JSONObject, DictSetValueData>, Deserializer<JSONObject, DictSetValueData> {
    @Throws(ParsingException::class)
    fun parse(context: ParsingContext, data: JSONObject): DictSetValueData {
        val key = JsonExpressionParser.readExpression(
            context, data, "key", TYPE_HELPER_STRING
        )
        val value = JsonPropertyParser.readOptional(
            context, data, "value", templateProvider.valueParser
        )
        val variableName = JsonExpressionParser.readExpression(
            context, data, "variable_name", TYPE_HELPER_STRING
        )
        // The constructor takes value, key, then variable name, which is not the order the fields
        // are read.
        return DictSetValueData(value, key, variableName)
    }

    @Throws(ParsingException::class)
    fun toJson(context: ParsingContext, value: DictSetValueData): JSONObject {
        return JSONObject().apply {
            JsonExpressionParser.writeExpression(context, this, "key", value.key)
            JsonPropertyParser.write(context, this, "type", "dict_set_value")
            // The value is written with the same registry parser that parse reads it with.
            JsonPropertyParser.write(context, this, "value", value.value, templateProvider.valueParser)
            JsonExpressionParser.writeExpression(context, this, "variable_name", value.variableName)
        }
    }

    override fun deserialize(context: ParsingContext, data: JSONObject): DictSetValueData {
        return parse(context, data)
    }

    override fun serialize(context: ParsingContext, value: DictSetValueData): JSONObject {
        return toJson(context, value)
    }
}
