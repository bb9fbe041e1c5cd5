package unnamed

import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import org.json.JSONObject

// Template of a size of a ComponentTemplate, DivSeriesTemplate or ElementTemplate.
// No caller gives it any field, so it writes an empty object.
class SizeTemplate : JSONSerializable, JsonTemplate<SizeSpec> {

    override fun writeToJSON(): JSONObject = JSONObject()
}
