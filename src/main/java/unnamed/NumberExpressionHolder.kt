/*
 * hash adds the class's hash to the expression's hash and caches the sum, so later calls skip
 * recomputing it.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.expressions.Expression

// The number expression of a DivAbstractValue.ExpressionValue.
class NumberExpressionHolder(@JvmField val value: Expression<Double>) : Hashable {

    /**
     * Null until hash first runs.
     */
    private var cachedHash: Int? = null

    override fun hash(): Int {
        cachedHash?.let { return it }
        val result = NumberExpressionHolder::class.hashCode() + value.hashCode()
        cachedHash = result
        return result
    }
}
