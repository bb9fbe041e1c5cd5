package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

// Animates the variable named variableName to endValue, a color, over duration; read and written by
// ColorAnimatorParser.
class ColorAnimator(
    @JvmField val variableName: Expression<String>,
    @JvmField val duration: Expression<Long>,
    @JvmField val endValue: Expression<Int>
) : JSONSerializable, Hashable {

    private var cachedHash: Int? = null

    override fun hash(): Int {
        cachedHash?.let { return it }
        val result = ColorAnimator::class.hashCode() + variableName.hashCode() + duration.hashCode() + endValue.hashCode()
        cachedHash = result
        return result
    }

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.colorAnimatorParser.value.serialize(builtInParsingContext, this)
}
