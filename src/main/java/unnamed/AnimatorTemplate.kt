/*
 * Holds the unresolved fields of a color or number animator and writes them back to JSON.
 * writeToJSON picks a branch by subclass and starts the object with the matching type string. It
 * then writes duration, end_value and variable_name as expression fields. AnimatorTemplateResolver
 * turns the same fields into an AnimatorValue of the same kind.
 */
package unnamed

import com.yandex.div.internal.parser.COLOR_INT_TO_STRING
import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

// Template of an AnimatorValue, resolved by AnimatorTemplateResolver.
sealed class AnimatorTemplate : JSONSerializable, JsonTemplate<AnimatorValue> {

    override fun writeToJSON(): JSONObject {
        // writeToJSON takes no context of its own, so writing uses the built-in one.
        val context = builtInParsingContext
        // The class is sealed with these two subclasses, so this when is exhaustive, and a new
        // subclass needs a branch here before it compiles.
        return when (this) {
            is Color -> {
                val json = JsonObjects.objectWith(context, "type", "color_animator")
                JsonFieldParser.writeExpressionField(context, json, "duration", duration)
                // A color's end value is held as an Int, and COLOR_INT_TO_STRING writes it as a
                // color string; no other field here gets a converter.
                JsonFieldParser.writeExpressionField(context, json, "end_value", endValue, COLOR_INT_TO_STRING)
                JsonFieldParser.writeExpressionField(context, json, "variable_name", variableName)
                json
            }
            is Number -> {
                val json = JsonObjects.objectWith(context, "type", "number_animator")
                JsonFieldParser.writeExpressionField(context, json, "duration", duration)
                JsonFieldParser.writeExpressionField(context, json, "end_value", endValue)
                JsonFieldParser.writeExpressionField(context, json, "variable_name", variableName)
                json
            }
        }
    }

    class Color(
        @JvmField val variableName: Field<Expression<String>>,
        @JvmField val duration: Field<Expression<Long>>,
        @JvmField val endValue: Field<Expression<Int>>
    ) : AnimatorTemplate()

    class Number(
        @JvmField val variableName: Field<Expression<String>>,
        @JvmField val duration: Field<Expression<Long>>,
        @JvmField val endValue: Field<Expression<Double>>
    ) : AnimatorTemplate()
}
