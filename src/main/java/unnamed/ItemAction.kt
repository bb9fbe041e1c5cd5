package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// The action of an ArrayValueTemplate.ItemTemplate.
// No caller gives it any field, so it writes an empty object.
class ItemAction : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
