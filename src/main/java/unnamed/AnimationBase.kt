package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// The base animation of a DivSlideTransitionTemplate.
// No caller gives it any property, so it holds none.
class AnimationBase : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
