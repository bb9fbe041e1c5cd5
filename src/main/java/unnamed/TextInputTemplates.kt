/*
 * Converts input mask slots between JSON and InputMask.Slot, either in one step or through
 * InputMaskTemplate.Slot. Each slot has three string expressions. Key is required and checked by
 * keyValidator. Placeholder is optional, checked by placeholderValidator, and falls back to the
 * constant "_". Regex is optional, with no validator or default. The template parser applies no
 * default; the resolver applies the same rules as the direct parser.
 */
package unnamed

import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.JsonFieldResolver
import com.yandex.div.internal.parser.TYPE_HELPER_STRING
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.TemplateDeserializer
import com.yandex.div.serialization.TemplateResolver
import com.yandex.div.serialization.restrictPropertyOverride
import org.json.JSONObject

object TextInputTemplates {

    /**
     * Placeholder for a slot that gives none; the direct parser and the resolver use it, but the
     * template parser does not.
     */
    @Deprecated("")
    @JvmField
    val defaultPlaceholder: Expression<String> = Expression.constant("_")

    @Deprecated("")
    @JvmField
    val keyValidator = KeyValueValidator(1)
    @Deprecated("")
    @JvmField
    val placeholderValidator = PlaceholderValueValidator(1)

    class TextInputJsonParser: Serializer<JSONObject, InputMask.Slot>, Deserializer<JSONObject, InputMask.Slot> {

        override fun deserialize(context: ParsingContext, data: JSONObject): InputMask.Slot {
            // Key goes through the required reader, unlike the two optional fields below.
            val key = JsonExpressionParser.readExpression(context, data, "key", TYPE_HELPER_STRING, keyValidator)
            val placeholder = JsonExpressionParser.readOptionalExpression(context, data, "placeholder", TYPE_HELPER_STRING, placeholderValidator, defaultPlaceholder) ?: defaultPlaceholder
            // Regex stays null when absent, since no default is passed.
            val regex = JsonExpressionParser.readOptionalExpression(context, data, "regex", TYPE_HELPER_STRING)
            return InputMask.Slot(key, placeholder, regex)
        }

        // Writes all three keys with no converter, since every field is already a string
        // expression.
        override fun serialize(context: ParsingContext, value: InputMask.Slot): JSONObject {
            return JSONObject().apply {
                JsonExpressionParser.writeExpression(context, this, "key", value.key)
                JsonExpressionParser.writeExpression(context, this, "placeholder", value.placeholder)
                JsonExpressionParser.writeExpression(context, this, "regex", value.regex)
            }
        }
    }

    class TextInputTemplateParser: Serializer<JSONObject, InputMaskTemplate.Slot>, TemplateDeserializer<JSONObject, InputMaskTemplate.Slot> {

        /**
         * Reads a template whose fields fall back to template, the parent, when data lacks them.
         * Key uses the required field reader and the other two use the optional one; placeholder
         * gets no default here.
         */
        override fun deserialize(context: ParsingContext, template: InputMaskTemplate.Slot?, data: JSONObject): InputMaskTemplate.Slot {
            // The flag comes from the caller's context before it is restricted, because the reads
            // below use the restricted context.
            val allowPropertyOverride = context.allowPropertyOverride
            val restrictedContext = context.restrictPropertyOverride()
            val key = JsonFieldParser.readFieldWithExpression(restrictedContext, data, "key", TYPE_HELPER_STRING, allowPropertyOverride, template?.key, keyValidator)
            val placeholder = JsonFieldParser.readOptionalFieldWithExpression(restrictedContext, data, "placeholder", TYPE_HELPER_STRING, allowPropertyOverride, template?.placeholder, placeholderValidator)
            val regex = JsonFieldParser.readOptionalFieldWithExpression(restrictedContext, data, "regex", TYPE_HELPER_STRING, allowPropertyOverride, template?.regex)
            return InputMaskTemplate.Slot(key, placeholder, regex)
        }

        override fun serialize(context: ParsingContext, value: InputMaskTemplate.Slot): JSONObject {
            return JSONObject().apply {
                JsonFieldParser.writeExpressionField(context, this, "key", value.key)
                JsonFieldParser.writeExpressionField(context, this, "placeholder", value.placeholder)
                JsonFieldParser.writeExpressionField(context, this, "regex", value.regex)
            }
        }
    }

    class TextInputTemplateResolver: TemplateResolver<JSONObject, InputMaskTemplate.Slot, InputMask.Slot> {

        override fun resolve(
            context: ParsingContext,
            template: InputMaskTemplate.Slot,
            data: JSONObject,
        ): InputMask.Slot {
            // Resolution repeats the direct parser's rules: key is required with keyValidator,
            // placeholder defaults to "_", and regex stays null when neither template nor data has
            // it.
            val key = JsonFieldResolver.resolveExpression(context, template.key, data, "key", TYPE_HELPER_STRING, keyValidator)
            val placeholder = JsonFieldResolver.resolveOptionalExpression(context, template.placeholder, data, "placeholder", TYPE_HELPER_STRING, placeholderValidator, defaultPlaceholder) ?: defaultPlaceholder
            val regex = JsonFieldResolver.resolveOptionalExpression(context, template.regex, data, "regex", TYPE_HELPER_STRING)
            return InputMask.Slot(key, placeholder, regex)
        }
    }
}
