package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// Template of the focus settings of a DivSeriesTemplate.
// No caller gives it any field, so it writes an empty object.
class FocusTemplate : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
