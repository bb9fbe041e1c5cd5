package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.expressions.Expression

// Template of a SpacingValue, resolved by SpacingValueTemplateResolver.
class SpacingValueTemplate(@JvmField val value: Field<Expression<Long>>)
