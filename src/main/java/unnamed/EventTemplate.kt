package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// Template of an event of a DivSeriesTemplate.
// The callers name no resolved type and no field for it, so it writes an empty object.
class EventTemplate : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
