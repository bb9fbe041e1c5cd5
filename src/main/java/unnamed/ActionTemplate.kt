package unnamed

import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import org.json.JSONObject

// Template of an action of a ComponentTemplate, DivSeriesTemplate or ElementTemplate.
// No caller gives it any field, so it writes an empty object.
class ActionTemplate : JSONSerializable, JsonTemplate<Action> {

    override fun writeToJSON(): JSONObject = JSONObject()
}
