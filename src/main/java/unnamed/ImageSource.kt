/*
 * Holds an image URL expression with a plain label, hashes it once with caching, and serializes it
 * through the shared image source entity parser.
 */
package unnamed

import android.net.Uri
import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ImageSource(
    @JvmField val imageUrl: Expression<Uri>,
    @JvmField val label: String
) : JSONSerializable, Hashable {
    @JvmField
    var cachedHash: Int? = null

    override fun hash(): Int {
        return cachedHash ?: run {
            // Sums the class hash with both fields' hashes, and the result is cached so later
            // calls skip the work.
            val hash = ImageSource::class.hashCode() + label.hashCode() + imageUrl.hashCode()
            cachedHash = hash
            hash
        }
    }

    override fun writeToJSON(): JSONObject {
        // Initializes the shared entity parser before serializing
        builtInParserComponent.imageSourceEntityParser.value
        val context = builtInParsingContext
        return ImageSourceEntityParser.serialize(context, this)
    }
}
