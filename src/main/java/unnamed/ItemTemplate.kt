/*
 * Serializes an ItemTemplate's two template fields, id and params, into a fresh JSONObject through
 * TemplateFields.writeField.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

// Template of an Item: its id and params, resolved by ItemTemplateResolver.
class ItemTemplate(
    @JvmField val id: Field<String>,
    @JvmField val params: Field<JSONObject>
) : JSONSerializable {

    override fun writeToJSON(): JSONObject {
        // The built-in context is used because writeToJSON takes no context of its own.
        val context = builtInParsingContext
        val json = JSONObject()
        TemplateFields.writeField(context, json, "id", id)
        TemplateFields.writeField(context, json, "params", params)
        return json
    }
}
