package unnamed

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

// Reads and writes a TypedValue by its "type": "number" through NumberValueJsonConverter, "string"
// through the registry's StringValueParser; any other type is a type mismatch on "type".
class TypedValueParser(@JvmField val components: LazyServiceRegistry) :
    Serializer<JSONObject, TypedValue>, Deserializer<JSONObject, TypedValue> {

    override fun serialize(context: ParsingContext, value: TypedValue): JSONObject = when (value) {
        is TypedValue.Number -> NumberValueJsonConverter.toJson(context, value.value)
        is TypedValue.Str -> components.stringValue.value.serializeValue(context, value.value)
    }

    override fun deserialize(context: ParsingContext, data: JSONObject): TypedValue {
        val type = JsonPropertyParser.readString(context, data, "type")
        return when (type) {
            "number" -> TypedValue.Number(NumberValueJsonConverter().deserialize(context, data))
            "string" -> TypedValue.Str(components.stringValue.value.deserialize(context, data))
            else -> throw typeMismatch(data, "type", type)
        }
    }
}
