package unnamed

import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

/** The ElementResolver held in LazyServiceRegistry.slot408 and used by TemplateResolverImpl. */
class Slot408Service(registry: LazyServiceRegistry) : ElementResolver {
    override fun resolve(context: ParsingContext, template: String, data: JSONObject): ElementData {
        // The type must name an ElementTemplate among the context's templates: a missing one is a
        // MISSING_TEMPLATE error, any other kind of template a type mismatch reported on "type".
        context.templates.getOrThrow(template, data) as? ElementTemplate
            ?: throw typeMismatch(data, "type", template)
        // ElementData, a stand-in (stubs/), carries none of the template's properties.
        return ElementData()
    }
}
