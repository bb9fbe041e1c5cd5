/*
 * Gives PersistentHashMapBuilder a live entries view: iteration walks a snapshot of the builder's
 * root trie, while removing an entry or setting its value goes back through the map's own remove
 * and set.
 */
package unnamed

/**
 * The base of PersistentHashMapBuilder: a mutable map whose entries are a view of the builder's
 * trie (removing one removes its key; setting a value puts it).
 */
abstract class MutableMapBase<K, V> : AbstractMutableMap<K, V>() {
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = EntryView()

    private inner class EntryView : AbstractMutableSet<MutableMap.MutableEntry<K, V>>() {
        override val size: Int get() = this@MutableMapBase.size

        override fun add(element: MutableMap.MutableEntry<K, V>): Boolean = throw UnsupportedOperationException()

        override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> {
            // Copies every entry first, so a removal through the iterator changes the map but not
            // the sequence being walked.
            val snapshot = ArrayList<MutableMap.MutableEntry<K, V>>()
            @Suppress("UNCHECKED_CAST")
            (this@MutableMapBase as PersistentHashMapBuilder<K, V>).root.forEachEntry { key, value ->
                snapshot.add(Entry(key, value))
            }
            val iterator = snapshot.iterator()
            return object : MutableIterator<MutableMap.MutableEntry<K, V>> {
                var last: MutableMap.MutableEntry<K, V>? = null
                override fun hasNext() = iterator.hasNext()
                override fun next() = iterator.next().also { last = it }
                override fun remove() {
                    // Calling remove() before next(), or twice for one entry, finds last null and
                    // throws IllegalStateException.
                    val entry = checkNotNull(last)
                    this@MutableMapBase.remove(entry.key)
                    last = null
                }
            }
        }
    }

    private inner class Entry(key: K, value: V) : java.util.AbstractMap.SimpleEntry<K, V>(key, value) {
        override fun setValue(value: V): V {
            // Writes the map first, then the entry's own copy, so the old value returned comes
            // from the entry.
            this@MutableMapBase[key] = value
            return super.setValue(value)
        }
    }
}
