/*
 * A template for a ratio entity that holds a single double expression field and serializes itself
 * to JSON.
 */
package unnamed

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class RatioTemplate(
        @JvmField val ratio: Field<Expression<Double>>
) : JSONSerializable, JsonTemplate<Ratio> {

        override fun writeToJSON(): JSONObject {
            // Initializes the shared template parser before serializing
            builtInParserComponent.ratioTemplateParser.value
            val context = builtInParsingContext
            // Only the "ratio" key is written, through writeExpressionField with the built-in
            // parsing context, so the output object carries no other keys.
            val json = JSONObject()
            JsonFieldParser.writeExpressionField(
                context,
                json,
                "ratio",
                ratio
            )
            return json
        }

}
