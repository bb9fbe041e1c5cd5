package unnamed

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.JSONSerializable
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

// An item with a required id and optional params, as ItemTemplateResolver builds it.
class Item(@JvmField val id: String, @JvmField val params: JSONObject?) : JSONSerializable {

    override fun writeToJSON(): JSONObject {
        val context = builtInParsingContext
        val json = JSONObject()
        JsonPropertyParser.write(context, json, "id", id)
        JsonPropertyParser.write(context, json, "params", params)
        return json
    }
}
