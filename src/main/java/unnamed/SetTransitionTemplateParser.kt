package unnamed

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.TemplateDeserializer
import org.json.JSONObject

/** Reads and writes [SetTransitionTemplate] as JSON; only its "type" is written. */
class SetTransitionTemplateParser(components: LazyServiceRegistry) :
    Serializer<JSONObject, SetTransitionTemplate>, TemplateDeserializer<JSONObject, SetTransitionTemplate> {

    // The template has no fields, so there is nothing to read from data or take from the parent.
    override fun deserialize(context: ParsingContext, parent: SetTransitionTemplate?, data: JSONObject): SetTransitionTemplate =
        SetTransitionTemplate()

    override fun serialize(context: ParsingContext, value: SetTransitionTemplate): JSONObject {
        return JSONObject().apply {
            JsonPropertyParser.write(context, this, "type", "set")
        }
    }
}
