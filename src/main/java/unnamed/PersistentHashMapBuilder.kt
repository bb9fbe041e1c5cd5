/*
 * A mutable map over a hash trie root. Every write replaces root with what the node's mutating
 * call returns and passes the builder itself in. put and remove report the old value through
 * replacedValue, which each resets to null first.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
open class PersistentHashMapBuilder<K, V> : MutableMapBase<K, V>() {

    var modCount = 0
    // Every size change also counts as a structural modification
    override var size = 0
        set(value) {
            field = value
            modCount++
        }
    lateinit var root: HashTrieNode<K, V>
    var ownership: Ownership? = null
    var replacedValue: V? = null

    final override fun clear() {
        root = HashTrieNode.EMPTY as HashTrieNode<K, V>
        size = 0
    }

    override fun containsKey(key: K): Boolean {
        // A null key hashes to 0, the same as any key whose hashCode is 0.
        return root.containsKey(key?.hashCode() ?: 0, 0, key)
    }

    override fun get(key: K): V? {
        return root.get(key?.hashCode() ?: 0, 0, key) as V?
    }

    final override fun put(key: K, value: V): V? {
        replacedValue = null
        root = root.mutablePut(key?.hashCode() ?: 0, key, value, 0, this)
        return replacedValue
    }

    final override fun putAll(from: Map<out K, V>) {
        val map = from as? ImmutableHashMap<K, V> ?: (from as? PersistentHashMapBuilder<K, V>)?.build()
        if (map == null) {
            super.putAll(from)
        } else {
            val intermediate = SizeDelta()
            intermediate.count = 0
            val oldSize = size
            root = root.mutablePutAll(map.node, 0, intermediate, this)
            // The overlap count is subtracted from the summed sizes: 3 entries plus 4 incoming
            // with a count of 1 gives 6.
            val newSize = map.count + oldSize - intermediate.count
            // Assigning only on change leaves modCount alone when nothing was added.
            if (oldSize != newSize) size = newSize
        }
    }

    final override fun remove(key: K, value: V): Boolean {
        val oldSize = size
        // A null node result means the trie is empty and is replaced by EMPTY. The result is true
        // only when size changed.
        root = root.mutableRemoveEntry(key?.hashCode() ?: 0, key, value, 0, this) ?: HashTrieNode.EMPTY as HashTrieNode<K, V>
        return oldSize != size
    }

    override fun remove(key: K): V? {
        replacedValue = null
        root = root.mutableRemove(key?.hashCode() ?: 0, key, 0, this) ?: HashTrieNode.EMPTY as HashTrieNode<K, V>
        return replacedValue
    }

    open fun build(): ImmutableHashMap<K, V> {
        throw NullPointerException()
    }
}
