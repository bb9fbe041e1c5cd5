package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

// A fixed length: one integer expression, written under "value". It is the spacing of a
// CenterSpacing and the payload of PositionValue.Fixed.
class SpacingValue(@JvmField val value: Expression<Long>) : JSONSerializable, Hashable {

    private var cachedHash: Int? = null

    override fun hash(): Int {
        cachedHash?.let { return it }
        val result = SpacingValue::class.hashCode() + value.hashCode()
        cachedHash = result
        return result
    }

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.spacingParser.value.serialize(builtInParsingContext, this)
}
