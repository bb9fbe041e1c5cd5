package unnamed

import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import org.json.JSONObject

// Template of a variable of a ComponentTemplate or DivSeriesTemplate.
// No caller gives it any field, so it writes an empty object.
class VariableTemplate : JSONSerializable, JsonTemplate<Variable> {

    override fun writeToJSON(): JSONObject = JSONObject()
}
