package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

/** A function of the state data; it has no fields of its own here. */
class DivFunctionItem : JSONSerializable, Hashable {

    override fun hash(): Int = DivFunctionItem::class.hashCode()

    override fun writeToJSON(): JSONObject = JSONObject()
}
