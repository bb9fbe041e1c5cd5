package unnamed

import android.net.Uri
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.ParsingException
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

// Writes an ImageSource: its image URL as a string and its plain label.
object ImageSourceEntityParser : Serializer<JSONObject, ImageSource> {

    @Throws(ParsingException::class)
    override fun serialize(context: ParsingContext, value: ImageSource): JSONObject {
        val json = JSONObject()
        JsonExpressionParser.writeExpression(context, json, "image_url", value.imageUrl, { uri: Uri -> uri.toString() })
        JsonPropertyParser.write(context, json, "label", value.label)
        return json
    }
}
