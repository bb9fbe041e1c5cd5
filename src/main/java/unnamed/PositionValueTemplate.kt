/*
 * The two template kinds match PositionValue's kinds. Fixed nests a whole spacing template, while
 * Relative holds only a field for one double expression.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression

// Template of a PositionValue, resolved by PositionValueTemplateResolver.
sealed class PositionValueTemplate : JsonTemplate<PositionValue> {

    class Fixed(@JvmField val value: SpacingValueTemplate) : PositionValueTemplate()

    class Relative(@JvmField val value: Field<Expression<Double>>) : PositionValueTemplate()
}
