package unnamed

import com.yandex.div.json.expressions.Expression

// Animates the variable named variableName to endValue, a color, over duration; read and written by
// ColorAnimatorParser.
class ColorAnimator(
    @JvmField val variableName: Expression<String>,
    @JvmField val duration: Expression<Long>,
    @JvmField val endValue: Expression<Int>
)
