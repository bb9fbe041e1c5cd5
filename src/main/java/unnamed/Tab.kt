package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// A tab of a DivEntityTemplate.
// No caller gives it any property, so it holds none.
class Tab : JSONSerializable, Hashable {

    override fun hash(): Int = Tab::class.hashCode()

    override fun writeToJSON(): JSONObject = JSONObject()
}
