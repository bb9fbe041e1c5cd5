package unnamed

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.json.ParsingException
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

// JSON parsers of a LongExpressionEntity; the callers use only the template parser.
object LongExpressionParsers {

    // Writes a LongExpressionTemplate: its one "duration" expression field.
    object TemplateParser {

        @Throws(ParsingException::class)
        fun serialize(context: ParsingContext, value: LongExpressionTemplate): JSONObject {
            val json = JSONObject()
            JsonFieldParser.writeExpressionField(context, json, "duration", value.duration)
            return json
        }
    }
}
