package unnamed

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.json.ParsingException
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

// Writes a RatioTemplate: its one "ratio" expression field.
class RatioTemplateParser(@JvmField val components: LazyServiceRegistry) :
    Serializer<JSONObject, RatioTemplate> {

    @Throws(ParsingException::class)
    override fun serialize(context: ParsingContext, value: RatioTemplate): JSONObject {
        val json = JSONObject()
        JsonFieldParser.writeExpressionField(context, json, "ratio", value.ratio)
        return json
    }
}
