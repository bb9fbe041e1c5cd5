package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// Template of a variable trigger of a DivSeriesTemplate or an ElementTemplate.
// No caller gives it any field, so it writes an empty object.
class VariableTriggerTemplate : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
