package unnamed

import com.yandex.div.internal.parser.COLOR_INT_TO_STRING
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.internal.parser.TYPE_HELPER_STRING
import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

// Reads and writes a ColorAnimator; the "type" is written as "color_animator" and not read. The end
// color is a color string in JSON and an Int once read.
class ColorAnimatorParser(components: LazyServiceRegistry) {

    fun deserialize(context: ParsingContext, data: JSONObject): ColorAnimator {
        val duration = JsonExpressionParser.readExpression(context, data, "duration", TYPE_HELPER_INT, NUMBER_TO_INT)
        val endValue = JsonExpressionParser.readExpression(context, data, "end_value", TYPE_HELPER_COLOR, STRING_TO_COLOR_INT)
        val variableName = JsonExpressionParser.readExpression(context, data, "variable_name", TYPE_HELPER_STRING)
        return ColorAnimator(variableName, duration, endValue)
    }

    fun serialize(context: ParsingContext, value: ColorAnimator): JSONObject {
        val json = JsonObjects.objectWith(context, "type", "color_animator")
        JsonExpressionParser.writeExpression(context, json, "duration", value.duration)
        JsonExpressionParser.writeExpression(context, json, "end_value", value.endValue, COLOR_INT_TO_STRING)
        JsonExpressionParser.writeExpression(context, json, "variable_name", value.variableName)
        return json
    }

    companion object {
        // A color is read from "#RRGGBB" (opaque) or "#AARRGGBB" into an ARGB Int; anything else
        // is not a color.
        @JvmField
        val TYPE_HELPER_COLOR: TypeHelper<Int> = TypeHelper.from(0) { it is Int }

        @JvmField
        val STRING_TO_COLOR_INT: (String) -> Int? = { string ->
            val digits = string.removePrefix("#")
            val hex = string.startsWith("#") && digits.all { Character.digit(it, 16) >= 0 }
            val argb = if (hex) digits.toLongOrNull(16) else null
            when {
                argb == null -> null
                digits.length == 6 -> (0xFF000000L or argb).toInt()
                digits.length == 8 -> argb.toInt()
                else -> null
            }
        }
    }
}
