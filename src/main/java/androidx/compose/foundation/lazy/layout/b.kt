package androidx.compose.foundation.lazy.layout

import androidx.compose.foundation.ExperimentalFoundationApi

/**
 * Compose's LazyLayoutItemProvider under the shrunk name that files in compiled form call. Each
 * member hands on to the real provider; it does no work of its own.
 */
@OptIn(ExperimentalFoundationApi::class)
class b(@JvmField val provider: LazyLayoutItemProvider) {
    /** getKey(index): the item's key. */
    fun e(index: Int): Any = provider.getKey(index)

    /** getContentType(index): the item's content type. */
    fun b(index: Int): Any? = provider.getContentType(index)
}
