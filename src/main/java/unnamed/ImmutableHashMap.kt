package unnamed

/** A map kept in a hash trie: [node] is its root and [count] its number of entries. */
class ImmutableHashMap<K, V>(
    @JvmField val node: HashTrieNode<K, V>,
    @JvmField val count: Int,
) : AbstractMap<K, V>() {
    override val size: Int get() = count

    override fun containsKey(key: K): Boolean = node.containsKey(key?.hashCode() ?: 0, 0, key)

    override fun get(key: K): V? = node.get(key?.hashCode() ?: 0, 0, key)

    override val entries: Set<Map.Entry<K, V>>
        get() {
            val entries = LinkedHashSet<Map.Entry<K, V>>()
            node.forEachEntry { key, value -> entries.add(java.util.AbstractMap.SimpleImmutableEntry(key, value)) }
            return entries
        }
}
