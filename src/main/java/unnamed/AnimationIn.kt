package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// The appearing animation of a DivEntityTemplate.
// No caller gives it any property, so it holds none.
class AnimationIn : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
