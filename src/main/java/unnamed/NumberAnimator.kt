package unnamed

import com.yandex.div.json.expressions.Expression

// Animates the variable named variableName to endValue, a number, over duration; read and written by
// NumberAnimatorParser.
class NumberAnimator(
    @JvmField val variableName: Expression<String>,
    @JvmField val duration: Expression<Long>,
    @JvmField val endValue: Expression<Double>
)
