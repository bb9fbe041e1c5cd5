/*
 * Builds a fresh JSONObject for one ExpressionHolder, writing enabled through the expression
 * writer and name as a plain property.
 */
package unnamed

import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.ParsingException
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

// Writes an ExpressionHolder: its "enabled" expression and its plain name.
object b20 {

    /**
     * A ParsingException from either write propagates, so the caller never receives a half-filled
     * object.
     */
    @JvmStatic
    @Throws(ParsingException::class)
    fun b(context: ParsingContext, value: ExpressionHolder): JSONObject {
        val json = JSONObject()
        JsonExpressionParser.writeExpression(context, json, "enabled", value.enabled)
        JsonPropertyParser.write(context, json, "name", value.name)
        return json
    }
}
