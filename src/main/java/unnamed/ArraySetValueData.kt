package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

// Sets the item at index of the array variable named variableName to value.
class ArraySetValueData(
    @JvmField val value: TypedValue,
    @JvmField val index: Expression<Long>,
    @JvmField val variableName: Expression<String>
) : JSONSerializable, Hashable {

    private var cachedHash: Int? = null

    override fun hash(): Int {
        cachedHash?.let { return it }
        val result = ArraySetValueData::class.hashCode() + value.hash() + index.hashCode() + variableName.hashCode()
        cachedHash = result
        return result
    }

    override fun writeToJSON(): JSONObject {
        val context = builtInParsingContext
        val json = JSONObject()
        JsonExpressionParser.writeExpression(context, json, "index", index)
        JsonPropertyParser.write(context, json, "type", "array_set_value")
        JsonPropertyParser.write(context, json, "value", value, builtInParserComponent.valueParser)
        JsonExpressionParser.writeExpression(context, json, "variable_name", variableName)
        return json
    }
}
