package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.JSONSerializable
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

// The start action, the resolved form of a StartActionTemplate. Like its template it has no
// property, and its JSON form carries only the "start" type.
class StartAction : JSONSerializable, Hashable {

    override fun hash(): Int = StartAction::class.hashCode()

    override fun writeToJSON(): JSONObject {
        val json = JSONObject()
        JsonPropertyParser.write(builtInParsingContext, json, "type", "start")
        return json
    }
}
