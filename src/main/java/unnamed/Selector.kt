package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// A selector of a DivEntityTemplate.
// No caller gives it any property, so it holds none.
class Selector : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
