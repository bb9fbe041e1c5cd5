/*
 * Turns an ImageSource into a JSONObject with the keys image_url and label, each written through
 * the div parser helpers under the caller's parsing context.
 */
package unnamed

import android.net.Uri
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.ParsingException
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

// Writes an ImageSource: its image URL as a string and its plain label.
object ImageSourceEntityParser {

    @Throws(ParsingException::class)
    fun serialize(context: ParsingContext, value: ImageSource): JSONObject {
        val json = JSONObject()
        // The lambda turns the Uri into its string form, so image_url is stored as a string.
        JsonExpressionParser.writeExpression(context, json, "image_url", value.imageUrl, { uri: Uri -> uri.toString() })
        JsonPropertyParser.write(context, json, "label", value.label)
        return json
    }
}
