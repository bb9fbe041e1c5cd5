package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

// The number expression of a DivAbstractValue.ExpressionValue.
class NumberExpressionHolder(@JvmField val value: Expression<Double>) : JSONSerializable, Hashable {

    private var cachedHash: Int? = null

    override fun hash(): Int {
        cachedHash?.let { return it }
        val result = NumberExpressionHolder::class.hashCode() + value.hashCode()
        cachedHash = result
        return result
    }

    override fun writeToJSON(): JSONObject {
        val json = JSONObject()
        JsonExpressionParser.writeExpression(builtInParsingContext, json, "value", value)
        return json
    }
}
