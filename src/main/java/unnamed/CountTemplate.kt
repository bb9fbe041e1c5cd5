package unnamed

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** Template form of [Count]. */
sealed class CountTemplate : JSONSerializable, JsonTemplate<Count> {

    class Fixed(@JvmField val value: Field<Expression<Long>>) : CountTemplate() {
        override fun writeToJSON(): JSONObject = JSONObject().apply {
            JsonPropertyParser.write(builtInParsingContext, this, "type", "fixed")
            JsonFieldParser.writeExpressionField(builtInParsingContext, this, "value", value)
        }
    }

    class Infinity : CountTemplate() {
        override fun writeToJSON(): JSONObject = JSONObject().apply {
            JsonPropertyParser.write(builtInParsingContext, this, "type", "infinity")
        }
    }
}
