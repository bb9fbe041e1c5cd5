package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// A variable of a DivEntityTemplate.
// No caller gives it any property, so it holds none.
class Variable : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
