package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// The resolved form of a DivSlideTransitionTemplate. No caller gives it any property, so it holds
// none.
class SlideTransition : JSONSerializable, Hashable {

    override fun hash(): Int = SlideTransition::class.hashCode()

    override fun writeToJSON(): JSONObject = JSONObject()

    // The edge a slide starts from, written as its JSON string.
    enum class Edge(@JvmField val value: String) {
        BOTTOM("bottom");

        companion object {
            @JvmField
            val TO_STRING: (Edge) -> String = { it.value }
        }
    }
}
