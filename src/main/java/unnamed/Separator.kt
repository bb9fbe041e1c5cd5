package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// The separator of a DivEntityTemplate.
// No caller gives it any property, so it holds none.
class Separator : JSONSerializable, Hashable {

    override fun hash(): Int = Separator::class.hashCode()

    override fun writeToJSON(): JSONObject = JSONObject()
}
