package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// Template of the drawable style of a separator template.
// The callers name no resolved type and no field for it, so it writes an empty object.
class DrawableTemplate : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
