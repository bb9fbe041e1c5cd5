/*
 * Builds NumberValueData from a NumberValueTemplate and the data it is applied to, using the div
 * library's field resolver.
 */
package unnamed

import com.yandex.div.internal.parser.JsonFieldResolver
import com.yandex.div.internal.parser.NUMBER_TO_DOUBLE
import com.yandex.div.internal.parser.TYPE_HELPER_DOUBLE
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

// Resolves a NumberValueTemplate against data: "value" as a double expression.
class SimpleValueTemplateResolver(components: LazyServiceRegistry) {

    /**
     * resolveExpression combines template.value with the data's "value" key. NUMBER_TO_DOUBLE
     * turns a JSON number into a double, so an integer 3 becomes 3.0.
     */
    fun resolve(context: ParsingContext, template: NumberValueTemplate, data: JSONObject): NumberValueData =
        NumberValueData(
            JsonFieldResolver.resolveExpression(
                context, template.value, data, "value", TYPE_HELPER_DOUBLE, NUMBER_TO_DOUBLE
            )
        )
}
