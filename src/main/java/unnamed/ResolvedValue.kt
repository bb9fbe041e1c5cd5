package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// A value resolved by ValueResolver: an animation or a plain number.
sealed class ResolvedValue : JSONSerializable, Hashable {

    private var cachedHash: Int? = null

    override fun hash(): Int {
        cachedHash?.let { return it }
        var result = this::class.hashCode()
        result += when (this) {
            is Animated -> value.hash()
            is Simple -> value.hash()
        }
        cachedHash = result
        return result
    }

    override fun writeToJSON(): JSONObject = when (this) {
        is Animated -> value.writeToJSON()
        is Simple -> value.writeToJSON()
    }

    class Animated(@JvmField val value: Animation) : ResolvedValue()

    class Simple(@JvmField val value: NumberValueData) : ResolvedValue()
}
