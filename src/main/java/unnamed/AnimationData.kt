package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// An animation of an element. No caller gives it any property, so it holds none.
class AnimationData : JSONSerializable, Hashable {

    override fun hash(): Int = AnimationData::class.hashCode()

    override fun writeToJSON(): JSONObject = JSONObject()

    // Kind of an animation, with its JSON string.
    enum class AnimationType(@JvmField val value: String) {
        FADE("fade")
    }

    // Named by ElementTemplate's defaults; it holds nothing.
    companion object
}
