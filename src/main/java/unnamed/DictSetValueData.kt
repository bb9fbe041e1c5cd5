package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

// Sets key of the dict variable named variableName to value; value is optional in JSON.
class DictSetValueData(
    @JvmField val value: TypedValue?,
    @JvmField val key: Expression<String>,
    @JvmField val variableName: Expression<String>
) : JSONSerializable, Hashable {

    private var cachedHash: Int? = null

    override fun hash(): Int {
        cachedHash?.let { return it }
        val result = DictSetValueData::class.hashCode() + (value?.hash() ?: 0) + key.hashCode() + variableName.hashCode()
        cachedHash = result
        return result
    }

    override fun writeToJSON(): JSONObject =
        DictSetValueJsonConverter(builtInParserComponent).serialize(builtInParsingContext, this)
}
