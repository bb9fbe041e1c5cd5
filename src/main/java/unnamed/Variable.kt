package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// A variable of a DivEntityTemplate.
// No caller gives it any property, so it holds none.
class Variable : JSONSerializable, Hashable {

    override fun hash(): Int = Variable::class.hashCode()

    override fun writeToJSON(): JSONObject = JSONObject()
}
