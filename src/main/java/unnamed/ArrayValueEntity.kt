package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// The array value an ArrayValueTemplate resolves to, with its Item for ArrayValueTemplate.ItemTemplate.
// No caller gives them any property, so they hold none.
class ArrayValueEntity : JSONSerializable, Hashable {

    override fun hash(): Int = ArrayValueEntity::class.hashCode()

    override fun writeToJSON(): JSONObject = JSONObject()

    class Item : JSONSerializable, Hashable {

        override fun hash(): Int = Item::class.hashCode()

        override fun writeToJSON(): JSONObject = JSONObject()
    }
}
