/*
 * Pairs a boolean expression with a name, computes its hash once and caches it, and serializes
 * itself through b20.b with the built-in parsing context.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class ExpressionHolder(val enabled: Expression<Boolean>, val name: String) :
    JSONSerializable, Hashable {

    var cachedHash: Int? = null

    /**
     * The first call computes the sum and stores it in cachedHash; every later call returns that
     * stored value without recomputing.
     */
    override fun hash(): Int {
        val cached = cachedHash
        if (cached != null) {
            return cached
        }
        val hashCode = ExpressionHolder::class.hashCode()
        val withName = name.hashCode() + hashCode
        // Int addition wraps on overflow, so the hash can be negative; class hash 10, name hash 3
        // and expression hash 5 give 18.
        val hash = enabled.hashCode() + withName
        cachedHash = hash
        return hash
    }

    override fun writeToJSON(): JSONObject {
        val v = builtInParserComponent.j.value
        val c = builtInParsingContext
        return b20.b(c, this)
    }

}
