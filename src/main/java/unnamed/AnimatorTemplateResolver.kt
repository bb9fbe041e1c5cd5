/*
 * Resolves an AnimatorTemplate against data into the AnimatorValue of the same kind. A Color
 * template becomes AnimatorValue.Color wrapping a ColorAnimator, and a Number template becomes
 * AnimatorValue.Number wrapping a NumberAnimator. Each field is read by its JSON key from the
 * template's field and the data. A type helper checks each value, and a converter is added where a
 * raw value must be changed.
 */
package unnamed

import com.yandex.div.internal.parser.JsonFieldResolver
import com.yandex.div.internal.parser.NUMBER_TO_DOUBLE
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.TYPE_HELPER_DOUBLE
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.internal.parser.TYPE_HELPER_STRING
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

// Resolves an AnimatorTemplate against data into the AnimatorValue of the same kind, field by field.
class AnimatorTemplateResolver(components: LazyServiceRegistry) {

    /**
     * Duration is resolved with the library's integer helper and NUMBER_TO_INT, matching the
     * template's Long field, unlike AnimationTemplateResolver's Int duration. end_value uses
     * ColorAnimatorParser's color helper and string-to-Int converter for a color, or the Double
     * helper for a number.
     */
    fun resolve(context: ParsingContext, template: AnimatorTemplate, data: JSONObject): AnimatorValue =
        when (template) {
            is AnimatorTemplate.Color -> AnimatorValue.Color(
                ColorAnimator(
                    JsonFieldResolver.resolveExpression(context, template.variableName, data, "variable_name", TYPE_HELPER_STRING),
                    JsonFieldResolver.resolveExpression(context, template.duration, data, "duration", TYPE_HELPER_INT, NUMBER_TO_INT),
                    JsonFieldResolver.resolveExpression(
                        context, template.endValue, data, "end_value", ColorAnimatorParser.TYPE_HELPER_COLOR, ColorAnimatorParser.STRING_TO_COLOR_INT
                    )
                )
            )
            is AnimatorTemplate.Number -> AnimatorValue.Number(
                NumberAnimator(
                    JsonFieldResolver.resolveExpression(context, template.variableName, data, "variable_name", TYPE_HELPER_STRING),
                    JsonFieldResolver.resolveExpression(context, template.duration, data, "duration", TYPE_HELPER_INT, NUMBER_TO_INT),
                    JsonFieldResolver.resolveExpression(
                        context, template.endValue, data, "end_value", TYPE_HELPER_DOUBLE, NUMBER_TO_DOUBLE
                    )
                )
            )
        }
}
