package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.expressions.Expression

// Template of an ArraySetValueData, resolved by ArraySetTemplateResolver.
class ArraySetValueTemplate(
    @JvmField val index: Field<Expression<Long>>,
    @JvmField val value: Field<TypedValueTemplate>,
    @JvmField val variableName: Field<Expression<String>>
)
