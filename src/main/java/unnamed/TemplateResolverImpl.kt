/*
 * Resolves a template against a JSON object: reference templates go to the ElementResolver held in
 * templateProvider's slot408, and the resolved element is wrapped as TemplateValue.Resolved.
 */
package unnamed

import com.yandex.div.json.ParsingException
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.TemplateResolver

import org.json.JSONObject

class TemplateResolverImpl(
    val templateProvider: LazyServiceRegistry,
) : TemplateResolver<JSONObject, TemplateInput, TemplateValue> {
    @Throws(ParsingException::class)
    override fun resolve(context: ParsingContext, template: TemplateInput, `object`: JSONObject): TemplateValue.Resolved {
        return if (template is TemplateInput.Reference) {
            TemplateValue.Resolved(
                (templateProvider.slot408.value as ElementResolver)
                    .resolve(context, template.value, `object`)
            )
        } else {
            // Any other template kind is passed to reportUnknownType instead of being resolved.
            HashUtilsExt.reportUnknownType()
        }
    }
}
