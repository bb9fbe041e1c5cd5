package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** An infinite count; it carries no data. */
class InfinityCount : JSONSerializable, Hashable {

    override fun hash(): Int = InfinityCount::class.hashCode()

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.infinityCountEntityParser.value.serialize(builtInParsingContext, this)
}
