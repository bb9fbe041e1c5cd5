package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

// The spacing between centers, read and written by SpaceBetweenCenters.SpacingSerializer.
class CenterSpacing(@JvmField val spaceBetweenCenters: SpacingValue) : JSONSerializable, Hashable {

    private var cachedHash: Int? = null

    override fun hash(): Int {
        cachedHash?.let { return it }
        val result = CenterSpacing::class.hashCode() + spaceBetweenCenters.hash()
        cachedHash = result
        return result
    }

    override fun writeToJSON(): JSONObject =
        SpaceBetweenCenters.SpacingSerializer(builtInParserComponent).serialize(builtInParsingContext, this)
}
