package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// Template of the layout params of a ComponentTemplate or DivSeriesTemplate.
// No caller gives it any field, so it writes an empty object.
class LayoutParamsTemplate : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
