package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// Pager settings of a DivEntityTemplate.
// No caller gives it any property, so it holds none.
class Pager : JSONSerializable, Hashable {

    override fun hash(): Int = Pager::class.hashCode()

    override fun writeToJSON(): JSONObject = JSONObject()
}
