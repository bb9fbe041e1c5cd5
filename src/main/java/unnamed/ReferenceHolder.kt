package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// The reference of a DivAbstractValue.ReferenceValue; references are told apart by kind only, so it
// holds no property.
class ReferenceHolder : JSONSerializable, Hashable {

    override fun hash(): Int = ReferenceHolder::class.hashCode()

    override fun writeToJSON(): JSONObject = JSONObject()
}
