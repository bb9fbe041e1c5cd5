package unnamed

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

/** Reads and writes [SetTransitionTemplate] as JSON; only its "type" is written. */
class SetTransitionTemplateParser(components: LazyServiceRegistry) {

    // The template has no fields, so there is nothing to read from data or take from the parent.
    fun deserialize(context: ParsingContext, parent: SetTransitionTemplate?, data: JSONObject): SetTransitionTemplate =
        SetTransitionTemplate()

    fun serialize(context: ParsingContext, value: SetTransitionTemplate): JSONObject {
        return JSONObject().apply {
            JsonPropertyParser.write(context, this, "type", "set")
        }
    }
}
