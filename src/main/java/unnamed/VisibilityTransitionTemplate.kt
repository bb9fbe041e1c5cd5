package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// Template of the visibility transition of a ComponentTemplate.
// No caller gives it any field, so it writes an empty object.
class VisibilityTransitionTemplate : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
