package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// The scroll mode of a DivEntityTemplate.
// No caller gives it any property, so it holds none.
class ScrollMode : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
