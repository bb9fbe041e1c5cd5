/*
 * Wraps one string so it can be read through StringValueHolder, hashed and written to JSON by the
 * built-in stringValue serializer.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext

import org.json.JSONObject

class StringValue(@JvmField val value: String) : JSONSerializable, Hashable, StringValueHolder {

    override fun getValue(): String = value

    /**
     * The hash is computed once as the class hashCode plus the string hashCode, then read back
     * from cachedHash, so equal strings give equal hashes.
     */
    override fun hash(): Int {
        val cachedValue = cachedHash
        if (cachedValue != null) return cachedValue

        var resultHash = StringValue::class.hashCode()
        resultHash += value.hashCode()
        cachedHash = resultHash

        return resultHash
    }

    override fun writeToJSON(): JSONObject {
        val serializer = getBuiltInParserComponent().stringValue.value
        return serializer.serializeValue(getBuiltInParsingContext(), this)
    }

    @JvmField
    var cachedHash: Int? = null
}
