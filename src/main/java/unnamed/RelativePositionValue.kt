package unnamed

import com.yandex.div.json.expressions.Expression

// A relative position: one double expression, written under "value".
class RelativePositionValue(@JvmField val value: Expression<Double>)
