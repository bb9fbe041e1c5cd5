package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// Template of the item builder of a DivSeriesTemplate.
// The callers name no resolved type and no field for it, so it writes an empty object.
class ItemBuilderTemplate : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
