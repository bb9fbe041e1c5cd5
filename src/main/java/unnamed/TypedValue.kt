package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

// A value tagged with its type in JSON ("type": "number" or "string"), as ArraySetValueData and
// DictSetValueData hold it. TypedValueParser reads and writes it.
sealed class TypedValue : JSONSerializable, Hashable {

    private var cachedHash: Int? = null

    override fun hash(): Int {
        cachedHash?.let { return it }
        var result = this::class.hashCode()
        result += when (this) {
            is Number -> value.hash()
            is Str -> value.hash()
        }
        cachedHash = result
        return result
    }

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.valueParser.value.serialize(builtInParsingContext, this)

    class Number(@JvmField val value: NumberValueData) : TypedValue()

    class Str(@JvmField val value: StringValue) : TypedValue()
}
