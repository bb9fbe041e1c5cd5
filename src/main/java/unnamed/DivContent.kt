package unnamed

import com.yandex.div.data.Hashable

/** Content shown for one state of [DivStateData]; it has no fields of its own here. */
class DivContent : Hashable {

    override fun hash(): Int = DivContent::class.hashCode()
}
