package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

/** A trigger of the state data; it has no fields of its own here. */
class DivTriggerItem : JSONSerializable, Hashable {

    override fun hash(): Int = DivTriggerItem::class.hashCode()

    override fun writeToJSON(): JSONObject = JSONObject()
}
