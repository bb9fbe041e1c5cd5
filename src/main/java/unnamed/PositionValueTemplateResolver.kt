/*
 * resolve picks a branch by the template's subclass and builds the PositionValue subclass of the
 * same kind. The when covers the sealed template's subclasses, so each new kind needs a branch
 * here.
 */
package unnamed

import com.yandex.div.internal.parser.JsonFieldResolver
import com.yandex.div.internal.parser.NUMBER_TO_DOUBLE
import com.yandex.div.internal.parser.TYPE_HELPER_DOUBLE
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

// Resolves a PositionValueTemplate against data into the PositionValue of the same kind; a fixed
// length goes through the registry's SpacingValueTemplateResolver.
class PositionValueTemplateResolver(@JvmField val components: LazyServiceRegistry) {

    /**
     * The relative branch resolves its field under the key "value" as a double and wraps the
     * result in RelativePositionValue inside PositionValue.Relative.
     */
    fun resolve(context: ParsingContext, template: PositionValueTemplate, data: JSONObject): PositionValue =
        when (template) {
            is PositionValueTemplate.Fixed -> PositionValue.Fixed(
                components.spacingResolver.value.resolve(context, template.value, data))
            is PositionValueTemplate.Relative -> PositionValue.Relative(
                RelativePositionValue(
                    JsonFieldResolver.resolveExpression(
                        context, template.value, data, "value", TYPE_HELPER_DOUBLE, NUMBER_TO_DOUBLE
                    )
                )
            )
        }
}
