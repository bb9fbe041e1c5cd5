/*
 * Serializes a slide transition template into a new JSON object. Expression fields go through
 * JsonFieldParser, and the nested animation base goes through TemplateFields.
 */
package unnamed

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.json.ParsingException
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

// Writes a DivSlideTransitionTemplate, one key for each of its fields.
class SlideTransitionTemplateParser(components: LazyServiceRegistry) {

    @Throws(ParsingException::class)
    fun serialize(context: ParsingContext, value: DivSlideTransitionTemplate): JSONObject {
        val json = JSONObject()
        // animation_base holds a nested template rather than an expression, so TemplateFields
        // writes it.
        TemplateFields.writeField(context, json, "animation_base", value.animationBase)
        JsonFieldParser.writeExpressionField(context, json, "duration", value.duration)
        // An enum expression needs TO_STRING to write each value as its string, so BOTTOM is
        // written as "bottom".
        JsonFieldParser.writeExpressionField(context, json, "edge", value.edge, SlideTransition.Edge.TO_STRING)
        JsonFieldParser.writeExpressionField(context, json, "interpolator", value.interpolator, AnimationInterpolator.TO_STRING)
        JsonFieldParser.writeExpressionField(context, json, "start_delay", value.startDelay)
        return json
    }
}
