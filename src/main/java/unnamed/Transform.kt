package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// A transform (or pivot) of a DivEntityTemplate.
// No caller gives it any property, so it holds none.
class Transform : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
