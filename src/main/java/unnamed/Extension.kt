package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// An extension of a DivEntityTemplate.
// No caller gives it any property, so it holds none.
class Extension : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
