package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

// A position, either a fixed length ("type": "fixed") or a relative one ("type": "relative"), read
// and written by ValueSerializer.
sealed class PositionValue : JSONSerializable, Hashable {

    private var cachedHash: Int? = null

    override fun hash(): Int {
        cachedHash?.let { return it }
        var result = this::class.hashCode()
        result += when (this) {
            is Fixed -> value.hash()
            is Relative -> value.hash()
        }
        cachedHash = result
        return result
    }

    override fun writeToJSON(): JSONObject =
        ValueSerializer(builtInParserComponent).serialize(builtInParsingContext, this)

    class Fixed(@JvmField val value: SpacingValue) : PositionValue()

    class Relative(@JvmField val value: RelativePositionValue) : PositionValue()
}
