package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// Focus settings of a DivEntityTemplate.
// No caller gives it any property, so it holds none.
class Focus : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
