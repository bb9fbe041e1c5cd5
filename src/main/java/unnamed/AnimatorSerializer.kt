/*
 * Converts AnimatorValue to and from JSON. Each of the two variants, Color and Number, goes to its
 * own lazily held parser in the service registry. Reading chooses the variant by the "type" field
 * and falls back to templates for any other type name.
 */
package unnamed

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.ParsingException
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

class AnimatorSerializer(
    val components: LazyServiceRegistry,
) : Serializer<JSONObject, AnimatorValue>, Deserializer<JSONObject, AnimatorValue> {

    /**
     * Any AnimatorValue that is neither Color nor Number ends in NoWhenBranchMatchedException
     * rather than producing JSON.
     */
    @Throws(ParsingException::class)
    fun serializeAnimator(context: ParsingContext, value: AnimatorValue): JSONObject = when (value) {
        is AnimatorValue.Color -> components.colorAnimatorParser.value.serialize(context, value.value)
        is AnimatorValue.Number -> components.numberAnimatorParser.value.serialize(context, value.value)
        else -> throw NoWhenBranchMatchedException()
    }

    override fun serialize(context: ParsingContext, value: AnimatorValue): JSONObject =
        serializeAnimator(context, value)

    override fun deserialize(context: ParsingContext, json: JSONObject): AnimatorValue {
        // The "type" field alone picks the parser; the rest of the same json object is passed
        // whole to that parser.
        val type = JsonPropertyParser.readString(context, json, "type")
        val parsed = when (type) {
            "color_animator" ->
                AnimatorValue.Color(components.colorAnimatorParser.value.deserialize(context, json))
            "number_animator" ->
                AnimatorValue.Number(components.numberAnimatorParser.value.deserialize(context, json))
            else -> {
                // A type name other than the two built-in ones is looked up among the context's
                // templates. Only an AnimatorTemplate is accepted, and it is resolved against the
                // same json; any other template leads to a type mismatch error reported on "type".
                val template = context.templates.getOrThrow(type, json)
                if (template is AnimatorTemplate) {
                    components.animatorTemplateResolver.value.resolve(context, template, json)
                } else {
                    throw json.typeMismatch("type", type)
                }
            }
        }

        return parsed
    }
}
