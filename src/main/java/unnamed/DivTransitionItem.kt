package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

/** A transition of the state data; it has no fields of its own here. */
class DivTransitionItem : JSONSerializable, Hashable {

    override fun hash(): Int = DivTransitionItem::class.hashCode()

    override fun writeToJSON(): JSONObject = JSONObject()
}
