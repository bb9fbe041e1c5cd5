package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// A tab of a DivEntityTemplate.
// No caller gives it any property, so it holds none.
class Tab : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
