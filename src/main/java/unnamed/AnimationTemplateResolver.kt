package unnamed

import com.yandex.div.internal.parser.JsonFieldResolver
import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

// Resolves an AnimationTemplate against data into an Animation: "duration" as an Int expression.
class AnimationTemplateResolver(components: LazyServiceRegistry) {

    fun resolve(context: ParsingContext, template: AnimationTemplate, data: JSONObject): Animation =
        Animation(
            JsonFieldResolver.resolveExpression(
                context, template.duration, data, "duration", TYPE_HELPER_INT32, NUMBER_TO_INT32
            )
        )

    private companion object {
        // The duration is held as an Int, unlike the Long of the API's integer helper.
        val TYPE_HELPER_INT32: TypeHelper<Int> = TypeHelper.from(0) { it is Int }
        val NUMBER_TO_INT32: (Number) -> Int = { it.toInt() }
    }
}
