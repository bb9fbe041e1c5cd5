package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// A margin of a DivEntityTemplate.
// No caller gives it any property, so it holds none.
class Margin : JSONSerializable, Hashable {

    override fun hash(): Int = Margin::class.hashCode()

    override fun writeToJSON(): JSONObject = JSONObject()
}
