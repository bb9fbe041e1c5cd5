/*
 * Converts transition templates to and from JSON, choosing between the set and change-bounds
 * variants. deserialize reads the "type" key and lets a template registered under that name fix
 * the variant and act as parent. It then delegates to the variant's template parser. serialize
 * dispatches on the variant in the same way, touching lazy parsers in ParserComponent first so
 * they are initialized.
 */
package unnamed

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.ParsingException
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

class TransitionConverter(@JvmField val parsers: ParserComponent) : Serializer<JSONObject, TransitionTemplate>,
    Deserializer<JSONObject, TransitionTemplate> {
    override fun serialize(context: ParsingContext, value: TransitionTemplate): JSONObject {
        return writeTransition(context, value)
    }

    override fun deserialize(context: ParsingContext, data: JSONObject): TransitionTemplate {
        var type = JsonPropertyParser.readString(context, data, "type")
        // A type that names a registered template overrides the variant. For example, if "my_move"
        // is registered as a ChangeBounds, type becomes "change_bounds" and that template's value
        // becomes the parent.
        val parent = context.templates.get(type) as? TransitionTemplate
        // A registered template decides the type
        if (parent != null) {
            type = when (parent) {
                is TransitionTemplate.Set -> "set"
                is TransitionTemplate.ChangeBounds -> "change_bounds"
                else -> throw NoWhenBranchMatchedException()
            }
        }

        if (type == "set") {
            val parser = parsers.setTransitionTemplateParser.value
            // The parent's inner template is passed so the parser can fall back to its fields. The
            // cast holds because a non-null parent here must be the variant that chose this
            // branch.
            val parentValue: Any? = when (parent) {
                null -> null
                is TransitionTemplate.Set -> parent.value
                is TransitionTemplate.ChangeBounds -> parent.value
                else -> throw NoWhenBranchMatchedException()
            }
            val template = parser.deserialize(context, parentValue as SetTransitionTemplate?, data)
            return TransitionTemplate.Set(template)
        } else {
            // A type that is neither built in nor a registered transition template is rejected
            // with a type mismatch error naming the "type" key.
            if (type != "change_bounds") {
                throw typeMismatch(data, "type", type)
            }
            // Initializes the shared template parser
            parsers.changeBoundsTransitionTemplateParser.value
            val parentValue: Any? = when (parent) {
                null -> null
                is TransitionTemplate.Set -> parent.value
                is TransitionTemplate.ChangeBounds -> parent.value
                else -> throw NoWhenBranchMatchedException()
            }
            val template = ChangeBoundsTransitionTemplateJsonParser.TemplateParser.deserialize(
                context,
                parentValue as ChangeBoundsTransitionTemplate?,
                data
            )
            return TransitionTemplate.ChangeBounds(template)
        }
    }

    @Throws(ParsingException::class)
    fun writeTransition(context: ParsingContext, value: TransitionTemplate): JSONObject {

        // The set variant goes through the ParserComponent instance, while change bounds uses the
        // static TemplateParser once its lazy holder is initialized.
        when (value) {
            is TransitionTemplate.Set -> return parsers.setTransitionTemplateParser.value.serialize(context, value.value)
            is TransitionTemplate.ChangeBounds -> {
                // Initializes the shared template parser
                parsers.changeBoundsTransitionTemplateParser.value
                return ChangeBoundsTransitionTemplateJsonParser.TemplateParser.serialize(context, value.value)
            }
        }

        throw NoWhenBranchMatchedException()
    }
}
