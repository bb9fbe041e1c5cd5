/*
 * Turns a Directions template plus its JSON data into a Directions value. Each of the five fields
 * is resolved on its own as an optional string expression. It is read from the JSON key of the
 * same name together with the template field of that name, all through one parsing context.
 */
package unnamed

import com.yandex.div.internal.parser.JsonFieldResolver
import com.yandex.div.internal.parser.TYPE_HELPER_STRING
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.TemplateResolver
import org.json.JSONObject

class DirectionsTemplateResolver : TemplateResolver<JSONObject, DirectionsTemplates.Template, DirectionsValues.Directions> {
    /**
     * Keys are literal strings, so renaming a field here also needs the matching JSON key changed.
     */
    override fun resolve(context: ParsingContext, template: DirectionsTemplates.Template, data: JSONObject) = DirectionsValues.Directions(
        down = JsonFieldResolver.resolveOptionalExpression(context, template.down, data, "down", TYPE_HELPER_STRING),
        forward = JsonFieldResolver.resolveOptionalExpression(
            context,
            template.forward,
            data,
            "forward",
            TYPE_HELPER_STRING
        ),
        left = JsonFieldResolver.resolveOptionalExpression(context, template.left, data, "left", TYPE_HELPER_STRING),
        right = JsonFieldResolver.resolveOptionalExpression(context, template.right, data, "right", TYPE_HELPER_STRING),
        up = JsonFieldResolver.resolveOptionalExpression(context, template.up, data, "up", TYPE_HELPER_STRING)
    )
}
