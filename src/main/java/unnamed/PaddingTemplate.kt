package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// Template of a padding of an ElementTemplate.
// No caller gives it any field, so it writes an empty object.
class PaddingTemplate : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
