package unnamed

import com.yandex.div.internal.parser.JsonFieldResolver
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.TemplateResolver
import org.json.JSONObject

// Resolves a TypedValueTemplate against data into the TypedValue of the same type; a number goes
// through the registry's SimpleValueTemplateResolver.
class TypedValueTemplateResolver(@JvmField val components: LazyServiceRegistry) :
    TemplateResolver<JSONObject, TypedValueTemplate, TypedValue> {

    override fun resolve(context: ParsingContext, template: TypedValueTemplate, data: JSONObject): TypedValue =
        when (template) {
            is TypedValueTemplate.Number -> TypedValue.Number(
                components.simpleValueTemplateResolver.value.resolve(context, template.value, data))
            is TypedValueTemplate.Str -> TypedValue.Str(
                StringValue(JsonFieldResolver.resolve(context, template.value, data, "value")))
        }
}
