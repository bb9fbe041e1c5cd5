package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// Template of a visibility action of a ComponentTemplate or DivSeriesTemplate.
// No caller gives it any field, so it writes an empty object.
class VisibilityActionTemplate : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
