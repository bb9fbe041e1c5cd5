package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// An action held by the action lists of a DivEntityTemplate.
// No caller gives it any property, so it holds none.
class Action : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
