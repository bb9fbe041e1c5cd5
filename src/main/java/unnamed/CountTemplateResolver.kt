/*
 * Turns a count template and its JSON data into a Count of the same variant.
 */
package unnamed

import com.yandex.div.internal.parser.JsonFieldResolver
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

/** Resolves a [CountTemplate] against data into a [Count] of the same variant. */
class CountTemplateResolver(components: LazyServiceRegistry) {

    /**
     * The components are not kept; only context, template and data are used.
     */
    fun resolve(context: ParsingContext, template: CountTemplate, data: JSONObject): Count {
        // Fixed reads "value" from the data as an int expression. Infinity reads nothing.
        // CountTemplate is sealed, so a new variant would stop this from compiling until it gets a
        // branch.
        return when (template) {
            is CountTemplate.Fixed -> Count.Fixed(
                FixedCount(JsonFieldResolver.resolveExpression(context, template.value, data, "value", TYPE_HELPER_INT, NUMBER_TO_INT))
            )
            is CountTemplate.Infinity -> Count.Infinity(InfinityCount())
        }
    }
}
