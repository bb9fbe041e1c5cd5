package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

// A number value: one double expression, written by NumberValueJsonConverter with "type": "number".
class NumberValueData(@JvmField val value: Expression<Double>) : JSONSerializable, Hashable {

    private var cachedHash: Int? = null

    override fun hash(): Int {
        cachedHash?.let { return it }
        val result = NumberValueData::class.hashCode() + value.hashCode()
        cachedHash = result
        return result
    }

    override fun writeToJSON(): JSONObject = NumberValueJsonConverter.toJson(builtInParsingContext, this)
}
