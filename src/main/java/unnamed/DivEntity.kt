package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// The resolved form of a DivEntityTemplate. No caller gives it any property, so it holds none.
class DivEntity : JSONSerializable, Hashable {

    override fun hash(): Int = DivEntity::class.hashCode()

    override fun writeToJSON(): JSONObject = JSONObject()

    // The resolved form of DivEntityTemplate.GradientTemplate; it holds no property either.
    class Gradient : JSONSerializable, Hashable {

        override fun hash(): Int = Gradient::class.hashCode()

        override fun writeToJSON(): JSONObject = JSONObject()

        // Orientation of a gradient, written as its JSON string.
        enum class Orientation(@JvmField val value: String) {
            HORIZONTAL("horizontal");

            companion object {
                @JvmField
                val TO_STRING: (Orientation) -> String = { it.value }
            }
        }
    }
}
