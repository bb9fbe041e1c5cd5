/*
 * Template for the start action, whose JSON form carries only its "type" discriminator, written as
 * "start" through the built-in parsing context.
 */
package unnamed

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext

import org.json.JSONObject

class StartActionTemplate : JsonTemplate<StartAction>, JSONSerializable {

    override fun writeToJSON(): JSONObject {
        // Initialises the lazily created serializer
        getBuiltInParserComponent().startActionTemplate.value
        val context = getBuiltInParsingContext()
        // Only the "type" key is written, since the template has no fields of its own.
        val json = JSONObject()
        JsonPropertyParser.write(context, json, "type", "start")
        return json
    }
}
