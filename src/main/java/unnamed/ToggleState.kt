/*
 * Holds three boolean or string expressions and a plain label, serializes through the built-in
 * parser component, and memoizes a hash built from its class and all four fields.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ToggleState(
    val enabled: Expression<Boolean>,

    val visibleFlag: Expression<Boolean>,

    val text: Expression<String>,

    val label: String
) : JSONSerializable, Hashable {

    /**
     * Stays null until hash() first runs; after that, hash() returns the stored value without
     * recomputing it.
     */
    var cachedHash: Int? = null

    /**
     * The hash codes are summed, so Int overflow wraps silently and the order of the fields does
     * not affect the result.
     */
    override fun hash(): Int =
        cachedHash ?: (ToggleState::class.hashCode() + enabled.hashCode() + visibleFlag.hashCode() +
                text.hashCode() + label.hashCode())
            .also { cachedHash = it }

    companion object {
        init {
            Expression.constant(false)
        }
    }

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.x4.value.serialize(
            builtInParsingContext,
            this
        )
    }
}
