package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// The resolved form of a LongExpressionTemplate.
// No caller gives it any property, so it holds none.
class LongExpressionEntity : JSONSerializable, Hashable {

    override fun hash(): Int = LongExpressionEntity::class.hashCode()

    override fun writeToJSON(): JSONObject = JSONObject()
}
