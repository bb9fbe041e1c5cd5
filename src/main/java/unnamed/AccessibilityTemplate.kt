package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// Template of the accessibility settings of a DivSeriesTemplate.
// No caller gives it any field, so it writes an empty object.
class AccessibilityTemplate : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
