package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// Template of the easing of an AnimationTemplate.
// No caller gives it any field, so it writes an empty object.
class EasingTemplate : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
