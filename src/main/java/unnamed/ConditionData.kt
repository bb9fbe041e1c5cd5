package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.expressions.Expression

// Template of a condition: one boolean expression, resolved by ConditionResolver into a ConditionValue.
class ConditionData(@JvmField val condition: Field<Expression<Boolean>>)
