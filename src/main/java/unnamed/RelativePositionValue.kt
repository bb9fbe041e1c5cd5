package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

// A relative position: one double expression, written under "value".
class RelativePositionValue(@JvmField val value: Expression<Double>) : JSONSerializable, Hashable {

    private var cachedHash: Int? = null

    override fun hash(): Int {
        cachedHash?.let { return it }
        val result = RelativePositionValue::class.hashCode() + value.hashCode()
        cachedHash = result
        return result
    }

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.relativeValueTemplate.value.serializeValue(builtInParsingContext, this)
}
