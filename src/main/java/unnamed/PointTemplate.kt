package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// Template of the start, center or end point of an AnimationTemplate.
// No caller gives it any field, so it writes an empty object.
class PointTemplate : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
