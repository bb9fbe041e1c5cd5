package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// A gesture of a DivEntityTemplate.
// No caller gives it any property, so it holds none.
class Gesture : JSONSerializable, Hashable {

    override fun hash(): Int = Gesture::class.hashCode()

    override fun writeToJSON(): JSONObject = JSONObject()
}
