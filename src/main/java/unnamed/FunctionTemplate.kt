package unnamed

import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import org.json.JSONObject

// Template of a function of a DivSeriesTemplate or an ElementTemplate.
// No caller gives it any field, so it writes an empty object.
class FunctionTemplate : JSONSerializable, JsonTemplate<CustomFunction> {

    override fun writeToJSON(): JSONObject = JSONObject()
}
