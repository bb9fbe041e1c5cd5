/*
 * Resolves a ResolvedValueTemplate against JSON data into a ResolvedValue of the same variant.
 * Animated templates go to the animation resolver and Simple ones to the simple-value resolver,
 * both fetched lazily from the DivParsingEnvironment, and each result is rewrapped in the matching
 * ResolvedValue type.
 */
package unnamed

import com.yandex.div.json.ParsingException
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.TemplateResolver

import org.json.JSONObject

class ValueResolver(@JvmField val components: DivParsingEnvironment) :
    TemplateResolver<JSONObject, ResolvedValueTemplate, ResolvedValue> {

    @Throws(ParsingException::class)
    override fun resolve(context: ParsingContext, template: ResolvedValueTemplate, data: JSONObject): ResolvedValue =
        when {
            template is ResolvedValueTemplate.Animated -> ResolvedValue.Animated(components.animationTemplateResolver.value
                .resolve(context, template.value, data))
            template is ResolvedValueTemplate.Simple -> ResolvedValue.Simple(components.simpleValueTemplateResolver.value
                .resolve(context, template.value, data))
            else -> throw NoWhenBranchMatchedException()
        }
}
