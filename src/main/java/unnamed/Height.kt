package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// The height of a DivEntityTemplate.
// No caller gives it any property, so it holds none.
class Height : JSONSerializable, Hashable {

    override fun hash(): Int = Height::class.hashCode()

    override fun writeToJSON(): JSONObject = JSONObject()
}
