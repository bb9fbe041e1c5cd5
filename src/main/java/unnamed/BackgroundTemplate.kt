package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// Template of a background of a ComponentTemplate or ElementTemplate.
// No caller gives it any field, so it writes an empty object.
class BackgroundTemplate : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
