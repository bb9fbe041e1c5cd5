package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// Template of an appear action of a ComponentTemplate.
// No caller gives it any field, so it writes an empty object.
class AppearActionTemplate : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
