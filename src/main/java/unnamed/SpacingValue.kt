package unnamed

import com.yandex.div.json.expressions.Expression

// A fixed length: one integer expression, written under "value". It is the spacing of a
// CenterSpacing and the payload of PositionValue.Fixed.
class SpacingValue(@JvmField val value: Expression<Long>)
