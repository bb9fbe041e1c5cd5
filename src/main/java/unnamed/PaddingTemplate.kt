package unnamed

import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import org.json.JSONObject

// Template of a padding of an ElementTemplate.
// No caller gives it any field, so it writes an empty object.
class PaddingTemplate : JSONSerializable, JsonTemplate<Padding> {

    override fun writeToJSON(): JSONObject = JSONObject()
}
