package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// Template of a transform of a ComponentTemplate, DivSeriesTemplate or ElementTemplate.
// No caller gives it any field, so it writes an empty object.
class TransformTemplate : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
