package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// Template of the change transition of a DivSeriesTemplate.
// The callers name no resolved type and no field for it, so it writes an empty object.
class ChangeTransitionTemplate : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
