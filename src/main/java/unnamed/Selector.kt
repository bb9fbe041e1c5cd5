package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// A selector of a DivEntityTemplate.
// No caller gives it any property, so it holds none.
class Selector : JSONSerializable, Hashable {

    override fun hash(): Int = Selector::class.hashCode()

    override fun writeToJSON(): JSONObject = JSONObject()
}
