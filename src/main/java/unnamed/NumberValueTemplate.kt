package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.expressions.Expression

// Template of a NumberValueData, resolved by SimpleValueTemplateResolver.
class NumberValueTemplate(@JvmField val value: Field<Expression<Double>>)
