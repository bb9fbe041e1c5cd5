package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// Template of a gesture of a ComponentTemplate.
// No caller gives it any field, so it writes an empty object.
class GestureTemplate : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
