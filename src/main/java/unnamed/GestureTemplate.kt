package unnamed

import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import org.json.JSONObject

// Template of a gesture of a ComponentTemplate.
// No caller gives it any field, so it writes an empty object.
class GestureTemplate : JSONSerializable, JsonTemplate<Gesture> {

    override fun writeToJSON(): JSONObject = JSONObject()
}
