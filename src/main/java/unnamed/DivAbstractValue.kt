/*
 * A value that is either a number expression or a reference. isSameValue compares two values under
 * separate resolvers. hash combines the variant's class with the inner holder's hash and keeps it
 * in cachedHash. writeToJSON hands the whole value to an AbstractValueJsonWriter.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

sealed class DivAbstractValue : JSONSerializable, Hashable {

    var cachedHash: Int? = null

    fun isSameValue(other: DivAbstractValue?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (other == null) {
            return false
        }
        when (this) {
            is ExpressionValue -> {
                val otherValue: Any = when (other) {
                    is ExpressionValue -> other.expression
                    is ReferenceValue -> other.reference
                }
                // An expression only matches when the other side's holder is a
                // NumberExpressionHolder; otherwise the result is false.
                val otherExpression = otherValue as? NumberExpressionHolder ?: return false

                // Both results are compared after toLong, so doubles 2.9 and 2.2 both become 2 and
                // count as equal.
                if ((expression.value.evaluate(resolver) as Number).toLong()
                    != (otherExpression.value.evaluate(otherResolver) as Number).toLong()) {
                    return false // Does not have the same value
                }
            }
            is ReferenceValue -> {
                val otherValue: Any = when (other) {
                    is ExpressionValue -> other.expression
                    is ReferenceValue -> other.reference
                }

                // For references only the holder's type is checked, not what the reference points
                // to.
                if (otherValue !is ReferenceHolder) {
                    return false
                }
            }
        }

        return true
    }

    override fun hash(): Int {
        // Once computed, the hash is returned from cachedHash on every later call.
        cachedHash?.let { return it }

        var result = this::class.hashCode()
        result += when (this) {
            is ExpressionValue -> expression.hash()
            is ReferenceValue -> reference.hash()
        }
        cachedHash = result
        return result
    }

    override fun writeToJSON(): JSONObject {
        return (builtInParserComponent.k3.value as AbstractValueJsonWriter).serialize(builtInParsingContext, this)
    }

    class ExpressionValue(val expression: NumberExpressionHolder) : DivAbstractValue()
    class ReferenceValue(val reference: ReferenceHolder) : DivAbstractValue()
}
