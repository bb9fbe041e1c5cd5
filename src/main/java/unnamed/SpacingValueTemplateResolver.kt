/*
 * Turns a SpacingValueTemplate and the data it is applied to into a SpacingValue, the resolved
 * form that SpacingValueParser reads and writes.
 */
package unnamed

import com.yandex.div.internal.parser.JsonFieldResolver
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.TemplateResolver
import org.json.JSONObject

// Resolves a SpacingValueTemplate against data: "value" as an integer expression.
class SpacingValueTemplateResolver(components: LazyServiceRegistry) :
    TemplateResolver<JSONObject, SpacingValueTemplate, SpacingValue> {

    /**
     * resolveExpression combines template.value with the data's "value" key. NUMBER_TO_INT yields
     * the Long that SpacingValue's expression holds.
     */
    override fun resolve(context: ParsingContext, template: SpacingValueTemplate, data: JSONObject): SpacingValue =
        SpacingValue(
            JsonFieldResolver.resolveExpression(context, template.value, data, "value", TYPE_HELPER_INT, NUMBER_TO_INT)
        )
}
