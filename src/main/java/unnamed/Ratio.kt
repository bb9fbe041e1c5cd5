package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// The resolved form of a RatioTemplate.
// No caller gives it any property, so it holds none.
class Ratio : JSONSerializable, Hashable {

    override fun hash(): Int = Ratio::class.hashCode()

    override fun writeToJSON(): JSONObject = JSONObject()
}
