/*
 * Resolves a ConditionData template against raw JSON into a ConditionValue that holds a single
 * boolean expression.
 */
package unnamed

import com.yandex.div.internal.parser.ANY_TO_BOOLEAN
import com.yandex.div.internal.parser.JsonFieldResolver
import com.yandex.div.internal.parser.TYPE_HELPER_BOOLEAN
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.TemplateResolver
import org.json.JSONObject

class ConditionResolver : TemplateResolver<JSONObject, ConditionData, ConditionValue> {

    override fun resolve(
        context: ParsingContext,
        template: ConditionData,
        data: JSONObject
    ): ConditionValue {

        // The template's condition field and the data's "condition" key are both passed to
        // resolveExpression, with TYPE_HELPER_BOOLEAN and ANY_TO_BOOLEAN, so the resulting
        // expression is boolean-typed.
        val condition = JsonFieldResolver.resolveExpression(
            context,
            template.condition,
            data,
            "condition",
            TYPE_HELPER_BOOLEAN,
            ANY_TO_BOOLEAN
        )

        return ConditionValue(condition)
    }
}
