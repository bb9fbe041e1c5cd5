package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

// A resolved condition: one boolean expression.
class ConditionValue(@JvmField val condition: Expression<Boolean>) : JSONSerializable, Hashable {

    private var cachedHash: Int? = null

    override fun hash(): Int {
        cachedHash?.let { return it }
        val result = ConditionValue::class.hashCode() + condition.hashCode()
        cachedHash = result
        return result
    }

    override fun writeToJSON(): JSONObject {
        val json = JSONObject()
        JsonExpressionParser.writeExpression(builtInParsingContext, json, "condition", condition)
        return json
    }
}
