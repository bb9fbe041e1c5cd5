package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.JSONSerializable
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

// The size of a component: wrapping its content ("type": "wrap_content") or matching its parent
// ("type": "match_parent").
sealed class SizeSpec : JSONSerializable, Hashable {

    private var cachedHash: Int? = null

    override fun hash(): Int {
        cachedHash?.let { return it }
        var result = this::class.hashCode()
        result += when (this) {
            is WrapContent -> value.hash()
            is MatchParent -> value.hash()
        }
        cachedHash = result
        return result
    }

    override fun writeToJSON(): JSONObject {
        val (json, type) = when (this) {
            is WrapContent -> value.writeToJSON() to "wrap_content"
            is MatchParent -> value.writeToJSON() to "match_parent"
        }
        JsonPropertyParser.write(builtInParsingContext, json, "type", type)
        return json
    }

    class WrapContent(@JvmField val value: WrapContentSize) : SizeSpec()

    class MatchParent(@JvmField val value: MatchParentSize) : SizeSpec()
}
