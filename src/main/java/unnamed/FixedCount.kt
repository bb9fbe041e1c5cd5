package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** A fixed count, held under "value". */
class FixedCount(@JvmField val value: Expression<Long>) : JSONSerializable, Hashable {

    /** Null until the first hash call, then holds its result. */
    var cachedHash: Int? = null

    override fun hash(): Int {
        cachedHash?.let { return it }
        val hash = FixedCount::class.hashCode() + value.hashCode()
        cachedHash = hash
        return hash
    }

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.fixedCountEntityParser.value.serialize(builtInParsingContext, this)
}
