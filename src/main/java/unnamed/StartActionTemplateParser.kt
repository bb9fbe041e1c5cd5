package unnamed

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.ParsingException
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

// Writes a StartActionTemplate, which has no field: only its "start" type.
class StartActionTemplateParser(@JvmField val components: LazyServiceRegistry) :
    Serializer<JSONObject, StartActionTemplate> {

    @Throws(ParsingException::class)
    override fun serialize(context: ParsingContext, value: StartActionTemplate): JSONObject {
        val json = JSONObject()
        JsonPropertyParser.write(context, json, "type", "start")
        return json
    }
}
