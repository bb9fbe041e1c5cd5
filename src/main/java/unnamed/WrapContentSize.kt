package unnamed

import com.yandex.div.json.expressions.Expression

// A size that wraps its content (SizeSpec.WrapContent), optionally constrained and bounded.
class WrapContentSize(
    constrained: Expression<Boolean>?,
    maxSize: Expression<Long>?,
    minSize: Expression<Long>?,
)
