package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

object DirectionsValues {

    // Five optional string expressions, one for each direction.
    class Directions(
        @JvmField val down: Expression<String>?,
        @JvmField val forward: Expression<String>?,
        @JvmField val left: Expression<String>?,
        @JvmField val right: Expression<String>?,
        @JvmField val up: Expression<String>?
    ) : JSONSerializable, Hashable {

        private var cachedHash: Int? = null

        override fun hash(): Int {
            cachedHash?.let { return it }
            val result = Directions::class.hashCode() +
                (down?.hashCode() ?: 0) + (forward?.hashCode() ?: 0) + (left?.hashCode() ?: 0) +
                (right?.hashCode() ?: 0) + (up?.hashCode() ?: 0)
            cachedHash = result
            return result
        }

        override fun writeToJSON(): JSONObject {
            val context = builtInParsingContext
            val json = JSONObject()
            JsonExpressionParser.writeExpression(context, json, "down", down)
            JsonExpressionParser.writeExpression(context, json, "forward", forward)
            JsonExpressionParser.writeExpression(context, json, "left", left)
            JsonExpressionParser.writeExpression(context, json, "right", right)
            JsonExpressionParser.writeExpression(context, json, "up", up)
            return json
        }
    }
}
