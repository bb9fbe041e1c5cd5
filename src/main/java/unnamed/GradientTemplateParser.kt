package unnamed

import com.yandex.div.internal.parser.COLOR_INT_TO_STRING
import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.json.ParsingException
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

// Writes the gradient border template of a DivEntityTemplate: its color as a color string and its
// orientation as its JSON string.
class GradientTemplateParser(@JvmField val components: LazyServiceRegistry) :
    Serializer<JSONObject, DivEntityTemplate.GradientTemplate> {

    @Throws(ParsingException::class)
    override fun serialize(context: ParsingContext, value: DivEntityTemplate.GradientTemplate): JSONObject {
        val json = JSONObject()
        JsonFieldParser.writeExpressionField(context, json, "color", value.color, COLOR_INT_TO_STRING)
        JsonFieldParser.writeExpressionField(context, json, "orientation", value.orientation, DivEntity.Gradient.Orientation.TO_STRING)
        return json
    }
}
