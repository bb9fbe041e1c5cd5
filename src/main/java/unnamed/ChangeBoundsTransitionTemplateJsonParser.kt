package unnamed

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

object ChangeBoundsTransitionTemplateJsonParser {

    /** Reads and writes [ChangeBoundsTransitionTemplate] as JSON; only its "type" is written. */
    object TemplateParser {

        // The template has no fields, so there is nothing to read from data or take from the parent.
        fun deserialize(
            context: ParsingContext,
            parent: ChangeBoundsTransitionTemplate?,
            data: JSONObject
        ): ChangeBoundsTransitionTemplate = ChangeBoundsTransitionTemplate()

        fun serialize(context: ParsingContext, value: ChangeBoundsTransitionTemplate): JSONObject {
            return JSONObject().apply {
                JsonPropertyParser.write(context, this, "type", "change_bounds")
            }
        }
    }
}
