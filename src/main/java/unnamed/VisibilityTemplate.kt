package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// Template of the visibility settings of an ElementTemplate.
// The callers name no resolved type and no field for it, so it writes an empty object.
class VisibilityTemplate : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
