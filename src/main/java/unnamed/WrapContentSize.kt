package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

// A size that wraps its content (SizeSpec.WrapContent), optionally constrained and bounded.
class WrapContentSize(
    @JvmField val constrained: Expression<Boolean>?,
    @JvmField val maxSize: Expression<Long>?,
    @JvmField val minSize: Expression<Long>?,
) : JSONSerializable, Hashable {

    private var cachedHash: Int? = null

    override fun hash(): Int {
        return cachedHash ?: run {
            val hash = WrapContentSize::class.hashCode() +
                constrained.hashCode() + maxSize.hashCode() + minSize.hashCode()
            cachedHash = hash
            hash
        }
    }

    override fun writeToJSON(): JSONObject {
        val context = builtInParsingContext
        val json = JSONObject()
        JsonExpressionParser.writeExpression(context, json, "constrained", constrained)
        JsonExpressionParser.writeExpression(context, json, "max_size", maxSize)
        JsonExpressionParser.writeExpression(context, json, "min_size", minSize)
        return json
    }
}
