package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// Accessibility settings of a DivEntityTemplate.
// No caller gives it any property, so it holds none.
class Accessibility : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
