package unnamed

import com.yandex.div.json.expressions.Expression

// A size that matches its parent (SizeSpec.MatchParent), optionally bounded and weighted.
class MatchParentSize(
    maxSize: Expression<Long>?,
    minSize: Expression<Long>?,
    weight: Expression<Double>?,
)
