/*
 * Builds a new JSONObject from one AnimationTemplate on each call and returns it. Nothing is kept
 * between calls.
 */
package unnamed

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.json.ParsingException
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

// Writes an AnimationTemplate: its duration expression, its three points and its easing.
class AnimationTemplateParser(components: LazyServiceRegistry) {

    @Throws(ParsingException::class)
    fun serializeTemplate(context: ParsingContext, value: AnimationTemplate): JSONObject {
        val json = JSONObject()
        JsonFieldParser.writeExpressionField(context, json, "duration", value.duration)
        // The three points and the easing go through TemplateFields, not the expression writer
        // used for duration.
        TemplateFields.writeField(context, json, "start", value.start)
        TemplateFields.writeField(context, json, "center", value.center)
        TemplateFields.writeField(context, json, "end", value.end)
        TemplateFields.writeField(context, json, "easing", value.easing)
        return json
    }
}
