package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// A padding of a DivEntityTemplate.
// No caller gives it any property, so it holds none.
class Padding : JSONSerializable, Hashable {

    override fun hash(): Int = Padding::class.hashCode()

    override fun writeToJSON(): JSONObject = JSONObject()
}
