package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

// Animates the variable named variableName to endValue, a number, over duration; read and written by
// NumberAnimatorParser.
class NumberAnimator(
    @JvmField val variableName: Expression<String>,
    @JvmField val duration: Expression<Long>,
    @JvmField val endValue: Expression<Double>
) : JSONSerializable, Hashable {

    private var cachedHash: Int? = null

    override fun hash(): Int {
        cachedHash?.let { return it }
        val result = NumberAnimator::class.hashCode() + variableName.hashCode() + duration.hashCode() + endValue.hashCode()
        cachedHash = result
        return result
    }

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.numberAnimatorParser.value.serialize(builtInParsingContext, this)
}
