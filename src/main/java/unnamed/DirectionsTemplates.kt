package unnamed

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

object DirectionsTemplates {

    // Template of five optional string expressions, one for each direction; DirectionsTemplateResolver
    // resolves it into DirectionsValues.Directions.
    class Template(
        @JvmField val down: Field<Expression<String>>,
        @JvmField val forward: Field<Expression<String>>,
        @JvmField val left: Field<Expression<String>>,
        @JvmField val right: Field<Expression<String>>,
        @JvmField val up: Field<Expression<String>>
    ) : JSONSerializable, JsonTemplate<DirectionsValues.Directions> {

        override fun writeToJSON(): JSONObject {
            val context = builtInParsingContext
            val json = JSONObject()
            JsonFieldParser.writeExpressionField(context, json, "down", down)
            JsonFieldParser.writeExpressionField(context, json, "forward", forward)
            JsonFieldParser.writeExpressionField(context, json, "left", left)
            JsonFieldParser.writeExpressionField(context, json, "right", right)
            JsonFieldParser.writeExpressionField(context, json, "up", up)
            return json
        }
    }
}
