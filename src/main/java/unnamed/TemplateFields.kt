package unnamed

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.serialization.ParsingContext
import org.json.JSONArray
import org.json.JSONObject

// Writes template fields that hold no expression: a plain value (string, JSON object), a nested
// template or a list of them. The API's JsonFieldParser.writeField needs a serializer to a JSON
// object, which a string or a list does not have.
object TemplateFields {

    // A value is put as its JSON, a reference as "$key" (as JsonFieldParser does); nothing else is put.
    @JvmStatic
    fun writeField(context: ParsingContext, data: JSONObject, key: String, field: Field<*>) {
        when (field) {
            is Field.Value -> JsonPropertyParser.write(context, data, key, toJson(field.value))
            is Field.Reference -> data.put("\$" + key, field.reference)
            else -> Unit
        }
    }

    private fun toJson(value: Any?): Any? = when (value) {
        is JSONSerializable -> value.writeToJSON()
        is List<*> -> JSONArray(value.map { toJson(it) })
        else -> value
    }
}
