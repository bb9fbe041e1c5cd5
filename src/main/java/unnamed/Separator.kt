package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// The separator of a DivEntityTemplate.
// No caller gives it any property, so it holds none.
class Separator : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
