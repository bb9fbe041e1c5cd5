package unnamed

import androidx.collection.MutableObjectList
import androidx.collection.ObjectList

/** A growable list of objects (androidx.collection's MutableObjectList). */
typealias ObjectBuffer<E> = MutableObjectList<E>

/** The list's backing array: its first size slots hold the elements. */
val ObjectList<*>.content: Array<Any?> get() = NodeInternals.content(this)
