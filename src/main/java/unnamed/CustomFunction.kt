package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// A function declared by a DivEntityTemplate.
// No caller gives it any property, so it holds none.
class CustomFunction : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
