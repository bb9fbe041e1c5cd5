/*
 * Converts the center spacing setting between JSON and its value and template forms, using a
 * spacing of 15 when the key is absent. SpacingResolver merges a template with data,
 * SpacingSerializer reads and writes a finished CenterSpacing, and TemplateSerializer reads and
 * writes a CenterSpacingTemplate. All three take their nested parsers from the shared
 * ParserComponent. Both writers add a "type" entry of "default" next to the spacing.
 */
package unnamed

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.JsonFieldResolver
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.ParsingException
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.TemplateDeserializer
import com.yandex.div.serialization.TemplateResolver
import com.yandex.div.serialization.restrictPropertyOverride
import org.json.JSONObject

object SpaceBetweenCenters {
    /**
     * Although deprecated, this is still the fallback in resolve and parse, so changing it changes
     * every object whose JSON omits space_between_centers.
     */
    @Deprecated("")
    @JvmField
    val defaultValue = SpacingValue(Expression.constant(15L))

    class SpacingResolver(val typeHelper: ParserComponent) :
        TemplateResolver<JSONObject, CenterSpacingTemplate, CenterSpacing> {
        // Resolves the optional field from the template against data. When that yields nothing,
        // the default spacing of 15 is used instead of null.
        override fun resolve(context: ParsingContext, template: CenterSpacingTemplate, data: JSONObject): CenterSpacing {
            return CenterSpacing(
                JsonFieldResolver.resolveOptional(
                    context, template.spaceBetweenCenters, data, "space_between_centers",
                    typeHelper.spacingResolver, typeHelper.spacingParser
                ) as SpacingValue? ?: defaultValue
            )
        }
    }

    class SpacingSerializer(val typeHelper: ParserComponent) :
        Serializer<JSONObject, CenterSpacing>, Deserializer<JSONObject, CenterSpacing> {
        @Throws(ParsingException::class)
        fun parse(context: ParsingContext, json: JSONObject): CenterSpacing {
            // Unlike resolve, this reads straight from the JSON without a template; a missing key
            // still falls back to the default.
            return CenterSpacing(
                JsonPropertyParser.readOptional(
                    context, json, "space_between_centers", typeHelper.spacingParser
                ) as SpacingValue? ?: defaultValue
            )
        }

        @Throws(ParsingException::class)
        fun toJson(context: ParsingContext, value: CenterSpacing): JSONObject {
            val json = JSONObject()
            JsonPropertyParser.write(
                context, json, "space_between_centers", value.spaceBetweenCenters, typeHelper.spacingParser
            )
            // Always written as "default", whatever the spacing value, so every object this
            // serializer produces carries the type tag.
            JsonPropertyParser.write(context, json, "type", "default")
            return json
        }

        override fun deserialize(context: ParsingContext, data: JSONObject): CenterSpacing {
            return parse(context, data)
        }

        override fun serialize(context: ParsingContext, value: CenterSpacing): JSONObject {
            return toJson(context, value)
        }
    }

    class TemplateSerializer(val typeHelper: ParserComponent) :
        Serializer<JSONObject, CenterSpacingTemplate>, TemplateDeserializer<JSONObject, CenterSpacingTemplate> {
        @Throws(ParsingException::class)
        fun toJson(context: ParsingContext, value: CenterSpacingTemplate): JSONObject {
            val json = JSONObject()
            JsonFieldParser.writeField(
                context, json, "space_between_centers", value.spaceBetweenCenters, typeHelper.spacingTemplateParser
            )
            JsonPropertyParser.write(context, json, "type", "default")
            return json
        }

        /**
         * When template is non-null, its spaceBetweenCenters is passed on so readOptionalField can
         * use it for a key missing from data. With a null template there is nothing to inherit.
         */
        override fun deserialize(
            context: ParsingContext,
            template: CenterSpacingTemplate?,
            data: JSONObject
        ): CenterSpacingTemplate {
            // The override flag is read from the original context before it is restricted
            val allowPropertyOverride = context.allowPropertyOverride
            // Nested reads get the restricted context, while this field's own read uses the flag
            // captured before the restriction.
            val restrictedContext = restrictPropertyOverride(context)
            return CenterSpacingTemplate(
                JsonFieldParser.readOptionalField(
                    restrictedContext, data, "space_between_centers",
                    allowPropertyOverride, template?.spaceBetweenCenters, typeHelper.spacingTemplateParser
                )
            )
        }

        override fun serialize(context: ParsingContext, value: CenterSpacingTemplate): JSONObject {
            return toJson(context, value)
        }
    }
}
