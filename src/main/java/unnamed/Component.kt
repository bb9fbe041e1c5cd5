package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// The component a ComponentTemplate resolves to.
// No caller gives it any property, so it holds none.
class Component : JSONSerializable, Hashable {

    override fun hash(): Int = Component::class.hashCode()

    override fun writeToJSON(): JSONObject = JSONObject()
}
