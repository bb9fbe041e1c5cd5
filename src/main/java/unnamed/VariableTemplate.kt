package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// Template of a variable of a ComponentTemplate or DivSeriesTemplate.
// No caller gives it any field, so it writes an empty object.
class VariableTemplate : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
