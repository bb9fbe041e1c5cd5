package unnamed

import com.yandex.div.data.Hashable

// The reference of a DivAbstractValue.ReferenceValue; references are told apart by kind only, so it
// holds no property.
class ReferenceHolder : Hashable {

    override fun hash(): Int = ReferenceHolder::class.hashCode()
}
