package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

// Template of a TypedValue, resolved by TypedValueTemplateResolver.
sealed class TypedValueTemplate : JSONSerializable, JsonTemplate<TypedValue> {

    override fun writeToJSON(): JSONObject = when (this) {
        is Number -> value.writeToJSON()
        is Str -> {
            val context = builtInParsingContext
            val json = JsonObjects.objectWith(context, "type", "string")
            TemplateFields.writeField(context, json, "value", value)
            json
        }
    }

    class Number(@JvmField val value: NumberValueTemplate) : TypedValueTemplate()

    class Str(@JvmField val value: Field<String>) : TypedValueTemplate()
}
