package unnamed

import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.json.ParsingException
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

// JSON parsers of a PlayerAction; the callers use only the entity parser.
object PlayerActionJsonParser {

    // Writes a PlayerAction: its playback mode as its JSON string and its text.
    object EntityParser {

        @Throws(ParsingException::class)
        fun serialize(context: ParsingContext, value: PlayerAction): JSONObject {
            val json = JSONObject()
            JsonExpressionParser.writeExpression(context, json, "mode", value.mode, PlayerAction.PlaybackMode.TO_STRING)
            JsonExpressionParser.writeExpression(context, json, "text", value.text)
            return json
        }
    }
}
