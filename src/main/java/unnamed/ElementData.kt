package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// The resolved form of an ElementTemplate.
// No caller gives it any property, so it holds none.
class ElementData : JSONSerializable, Hashable {

    override fun hash(): Int = ElementData::class.hashCode()

    override fun writeToJSON(): JSONObject = JSONObject()
}
