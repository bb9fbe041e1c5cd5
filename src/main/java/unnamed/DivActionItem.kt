package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

/** An action of the state data; it has no fields of its own here. */
class DivActionItem : JSONSerializable, Hashable {

    override fun hash(): Int = DivActionItem::class.hashCode()

    override fun writeToJSON(): JSONObject = JSONObject()
}
