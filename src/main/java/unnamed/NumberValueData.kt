package unnamed

import com.yandex.div.json.expressions.Expression

// A number value: one double expression, written by NumberValueJsonConverter with "type": "number".
class NumberValueData(@JvmField val value: Expression<Double>)
