package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// A trigger of a DivEntityTemplate.
// No caller gives it any property, so it holds none.
class Trigger : JSONSerializable, Hashable {

    override fun hash(): Int = Trigger::class.hashCode()

    override fun writeToJSON(): JSONObject = JSONObject()
}
