package unnamed

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.TemplateDeserializer
import org.json.JSONObject

object ChangeBoundsTransitionTemplateJsonParser {

    /** Reads and writes [ChangeBoundsTransitionTemplate] as JSON; only its "type" is written. */
    object TemplateParser :
        Serializer<JSONObject, ChangeBoundsTransitionTemplate>, TemplateDeserializer<JSONObject, ChangeBoundsTransitionTemplate> {

        // The template has no fields, so there is nothing to read from data or take from the parent.
        override fun deserialize(
            context: ParsingContext,
            parent: ChangeBoundsTransitionTemplate?,
            data: JSONObject
        ): ChangeBoundsTransitionTemplate = ChangeBoundsTransitionTemplate()

        override fun serialize(context: ParsingContext, value: ChangeBoundsTransitionTemplate): JSONObject {
            return JSONObject().apply {
                JsonPropertyParser.write(context, this, "type", "change_bounds")
            }
        }
    }
}
