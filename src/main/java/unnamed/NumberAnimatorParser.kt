/*
 * deserialize reads three expressions from a JSON object and builds a NumberAnimator from them,
 * while serialize writes the same three keys into a new object that already carries the type tag.
 * The two methods share key names, so a value written by serialize reads back through deserialize
 * into the same three expressions.
 */
package unnamed

import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.NUMBER_TO_DOUBLE
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.TYPE_HELPER_DOUBLE
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.internal.parser.TYPE_HELPER_STRING
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

// Reads and writes a NumberAnimator; the "type" is written as "number_animator" and not read.
class NumberAnimatorParser(components: LazyServiceRegistry) {

    fun deserialize(context: ParsingContext, data: JSONObject): NumberAnimator {
        // The duration is read with the int type helper and NUMBER_TO_INT, end_value with the
        // double ones, and variable_name takes a string with no converter.
        val duration = JsonExpressionParser.readExpression(context, data, "duration", TYPE_HELPER_INT, NUMBER_TO_INT)
        val endValue = JsonExpressionParser.readExpression(context, data, "end_value", TYPE_HELPER_DOUBLE, NUMBER_TO_DOUBLE)
        val variableName = JsonExpressionParser.readExpression(context, data, "variable_name", TYPE_HELPER_STRING)
        return NumberAnimator(variableName, duration, endValue)
    }

    fun serialize(context: ParsingContext, value: NumberAnimator): JSONObject {
        // A renamed key here must also be renamed in deserialize, or the round trip loses that
        // expression.
        val json = JsonObjects.objectWith(context, "type", "number_animator")
        JsonExpressionParser.writeExpression(context, json, "duration", value.duration)
        JsonExpressionParser.writeExpression(context, json, "end_value", value.endValue)
        JsonExpressionParser.writeExpression(context, json, "variable_name", value.variableName)
        return json
    }
}
