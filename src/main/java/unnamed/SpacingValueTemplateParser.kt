/*
 * Reads a SpacingValueTemplate from JSON, possibly on top of a parent template, and writes one
 * back. Reading keeps the caller's allowPropertyOverride flag and passes it to the field reader
 * explicitly. The field itself is read with the context that restrictPropertyOverride derives.
 */
package unnamed

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.TemplateDeserializer
import com.yandex.div.serialization.restrictPropertyOverride
import org.json.JSONObject

// Reads and writes a SpacingValueTemplate; a parent template's "value" is the fallback for a key
// missing from data.
class SpacingValueTemplateParser(components: LazyServiceRegistry) :
    Serializer<JSONObject, SpacingValueTemplate>, TemplateDeserializer<JSONObject, SpacingValueTemplate> {

    override fun deserialize(
        context: ParsingContext,
        parent: SpacingValueTemplate?,
        data: JSONObject
    ): SpacingValueTemplate {
        // The flag is taken from the original context before the restricted one is derived. The
        // saved value decides whether this field may override the parent's.
        val allowPropertyOverride = context.allowPropertyOverride
        val restrictedContext = restrictPropertyOverride(context)
        // With no parent, parent?.value is null, so only the data's own "value" key can supply the
        // field.
        return SpacingValueTemplate(
            JsonFieldParser.readOptionalFieldWithExpression(
                restrictedContext, data, "value", TYPE_HELPER_INT, allowPropertyOverride, parent?.value, NUMBER_TO_INT
            )
        )
    }

    override fun serialize(context: ParsingContext, value: SpacingValueTemplate): JSONObject {
        val json = JSONObject()
        // writeExpressionField writes the field under "value", the key deserialize reads.
        JsonFieldParser.writeExpressionField(context, json, "value", value.value)
        return json
    }
}
