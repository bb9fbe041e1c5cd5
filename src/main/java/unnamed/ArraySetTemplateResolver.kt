/*
 * Builds an ArraySetValueData from a template and its JSON data, resolving each field against
 * both. The index is an int expression whose numbers are narrowed by NUMBER_TO_INT, the value goes
 * through the registry's value template resolver and parser, and variable_name is a string
 * expression.
 */
package unnamed

import com.yandex.div.internal.parser.JsonFieldResolver
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.internal.parser.TYPE_HELPER_STRING
import com.yandex.div.json.ParsingException
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.TemplateResolver
import org.json.JSONObject

class ArraySetTemplateResolver(@JvmField val templateProvider: ParserRegistry) :
    TemplateResolver<JSONObject, ArraySetValueTemplate, ArraySetValueData> {
    @Throws(ParsingException::class)
    override fun resolve(context: ParsingContext, template: ArraySetValueTemplate, data: JSONObject): ArraySetValueData {
        val index = JsonFieldResolver.resolveExpression(
            context, template.index, data, "index", TYPE_HELPER_INT, NUMBER_TO_INT
        )
        val value = JsonFieldResolver.resolve(
            context, template.value, data, "value",
            templateProvider.valueTemplateResolver, templateProvider.valueParser,
        )
        val variableName = JsonFieldResolver.resolveExpression(
            context, template.variableName, data, "variable_name", TYPE_HELPER_STRING
        )
        // The constructor takes value, index, then variable name, which is not the order the
        // fields are resolved above.
        return ArraySetValueData(value, index, variableName)
    }
}
