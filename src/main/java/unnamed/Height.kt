package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// The height of a DivEntityTemplate.
// No caller gives it any property, so it holds none.
class Height : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
