package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// The separator style of a DivEntityTemplate.
// No caller gives it any property, so it holds none.
class SeparatorStyle : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
