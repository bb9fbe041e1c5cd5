package unnamed

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

object JsonObjects {
    // A new JSON object holding the one property given, written through the API.
    @JvmStatic
    fun objectWith(context: ParsingContext, key: String, value: Any): JSONObject {
        val json = JSONObject()
        JsonPropertyParser.write(context, json, key, value)
        return json
    }
}
