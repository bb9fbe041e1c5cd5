package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// Template of a disappear action of a ComponentTemplate or DivSeriesTemplate.
// No caller gives it any field, so it writes an empty object.
class DisappearActionTemplate : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
