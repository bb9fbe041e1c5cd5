package unnamed

import com.yandex.div.json.expressions.Expression

// A resolved condition: one boolean expression.
class ConditionValue(val condition: Expression<Boolean>)
