package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// The base animation of a DivSlideTransitionTemplate.
// No caller gives it any property, so it holds none.
class AnimationBase : JSONSerializable, Hashable {

    override fun hash(): Int = AnimationBase::class.hashCode()

    override fun writeToJSON(): JSONObject = JSONObject()
}
