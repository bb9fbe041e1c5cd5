package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// A transform (or pivot) of a DivEntityTemplate.
// No caller gives it any property, so it holds none.
class Transform : JSONSerializable, Hashable {

    override fun hash(): Int = Transform::class.hashCode()

    override fun writeToJSON(): JSONObject = JSONObject()
}
