/*
 * Holds an inset Expression<Long> for each edge, an optional start and end, and a SizeUnit,
 * defaulting to 0 and DP. hash builds a structural hash once and caches it. isEquivalent compares
 * two instances by evaluating every expression against its own resolver, so insets built from
 * different expressions still match when they resolve to the same values.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class EdgeInsets(
    val bottom: Expression<Long> = DEFAULT_BOTTOM,
    val end: Expression<Long>? = null,
    val left: Expression<Long> = DEFAULT_LEFT,
    val right: Expression<Long> = DEFAULT_RIGHT,
    val start: Expression<Long>? = null,
    val top: Expression<Long> = DEFAULT_TOP,
    val unit: Expression<SizeUnit> = DEFAULT_UNIT
) : JSONSerializable, Hashable {

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.Y2.value.serialize(
            builtInParsingContext,
            this
        )

    /**
     * Null until the first hash call fills it; later calls return the stored value without
     * recomputing.
     */
    var cachedHash: Int? = null

    override fun hash(): Int {
        cachedHash?.let { return it }

        // Sums the class hash and each property's hash, counting 0 for a null end or start;
        // Int addition wraps silently on overflow.
        val hash: Int =
            this::class.hashCode() +
                bottom.hashCode() +
                (end?.hashCode() ?: 0) +
                left.hashCode() +
                right.hashCode() +
                (start?.hashCode() ?: 0) +
                top.hashCode() +
                unit.hashCode()
        cachedHash = hash
        return hash
    }

    @Suppress("DetektComplexCondition")
    fun isEquivalent(
        other: EdgeInsets?,
        resolver: ExpressionResolver,
        otherResolver: ExpressionResolver,
    ): Boolean {
        if (other == null) return false
        if (bottom.evaluate(resolver) != other.bottom.evaluate(otherResolver)) return false
        // With the safe calls, two null ends (or starts) compare equal, while a null on one side
        // against a set value on the other makes the method return false.
        if (end?.evaluate(resolver) != other.end?.evaluate(otherResolver)) return false
        if (left.evaluate(resolver) != other.left.evaluate(otherResolver)) return false
        if (right.evaluate(resolver) != other.right.evaluate(otherResolver)) return false
        if (start?.evaluate(resolver) != other.start?.evaluate(otherResolver)) return false
        if (top.evaluate(resolver) != other.top.evaluate(otherResolver)) return false
        return unit.evaluate(resolver) == other.unit.evaluate(otherResolver)
    }

    companion object {

        val DEFAULT_TOP: Expression<Long> = Expression.constant(0L)
        val DEFAULT_BOTTOM: Expression<Long> = Expression.constant(0L)
        val DEFAULT_LEFT: Expression<Long> = Expression.constant(0L)
        val DEFAULT_RIGHT: Expression<Long> = Expression.constant(0L)
        val DEFAULT_UNIT: Expression<SizeUnit> = Expression.constant(SizeUnit.DP)
    }
}
