package unnamed

import androidx.collection.mutableScatterMapOf

/** ScatterMapKt: create is mutableScatterMapOf(). */
object KeyedContentMaps {
    fun create(): KeyedContentMap<Any?, Any?> = mutableScatterMapOf()
}
