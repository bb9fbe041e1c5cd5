package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

// A size that matches its parent (SizeSpec.MatchParent), optionally bounded and weighted.
class MatchParentSize(
    @JvmField val maxSize: Expression<Long>?,
    @JvmField val minSize: Expression<Long>?,
    @JvmField val weight: Expression<Double>?,
) : JSONSerializable, Hashable {

    private var cachedHash: Int? = null

    override fun hash(): Int {
        return cachedHash ?: run {
            val hash = MatchParentSize::class.hashCode() +
                maxSize.hashCode() + minSize.hashCode() + weight.hashCode()
            cachedHash = hash
            hash
        }
    }

    override fun writeToJSON(): JSONObject {
        val context = builtInParsingContext
        val json = JSONObject()
        JsonExpressionParser.writeExpression(context, json, "max_size", maxSize)
        JsonExpressionParser.writeExpression(context, json, "min_size", minSize)
        JsonExpressionParser.writeExpression(context, json, "weight", weight)
        return json
    }
}
