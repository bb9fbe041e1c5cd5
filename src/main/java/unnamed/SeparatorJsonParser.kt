package unnamed

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.json.ParsingException
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

// JSON parsers of the separator of a DivSeries; the callers use only the template parser.
object SeparatorJsonParser {

    // Writes a DivSeriesTemplate.SeparatorTemplate, one key for each of its fields.
    class TemplateParser(components: LazyServiceRegistry) {

        @Throws(ParsingException::class)
        fun toJson(context: ParsingContext, value: DivSeriesTemplate.SeparatorTemplate): JSONObject {
            val json = JSONObject()
            TemplateFields.writeField(context, json, "margins", value.margins)
            JsonFieldParser.writeExpressionField(context, json, "show_at_end", value.showAtEnd)
            JsonFieldParser.writeExpressionField(context, json, "show_at_start", value.showAtStart)
            JsonFieldParser.writeExpressionField(context, json, "show_between", value.showBetween)
            TemplateFields.writeField(context, json, "style", value.style)
            return json
        }
    }
}
