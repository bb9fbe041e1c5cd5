package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// Template of the border of a ComponentTemplate, DivSeriesTemplate or ElementTemplate.
// No caller gives it any field, so it writes an empty object.
class BorderTemplate : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
