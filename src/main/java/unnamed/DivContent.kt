package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** Content shown for one state of [DivStateData]; it has no fields of its own here. */
class DivContent : JSONSerializable, Hashable {

    override fun hash(): Int = DivContent::class.hashCode()

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.divContentParser.value.serialize(builtInParsingContext, this)
}
