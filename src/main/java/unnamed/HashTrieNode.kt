package unnamed

/**
 * A node of a hash trie (a hash array mapped trie): each level takes 5 bits of a key's hash, from
 * the low bits up, to pick one of 32 places; a place holds an entry or a node for the next level.
 * Keys whose whole hashes are equal share a collision node, a plain list. Nodes are not changed
 * once shared: a change makes new nodes along its path, except in nodes that the builder's
 * ownership made, which change in place. The mutating operations report to the builder: the
 * value a put replaced or a remove took (replacedValue) and the size.
 */
@Suppress("UNCHECKED_CAST")
class HashTrieNode<K, V> private constructor(
    private var bitmap: Int,
    private var slots: Array<Any?>,
    private val owner: Ownership?,
    private val collision: Boolean,
) {
    private class Entry(@JvmField val hash: Int, @JvmField val key: Any?, @JvmField val value: Any?)

    /** What one change did: whether it added a key, and the value it replaced or removed. */
    private class Change {
        @JvmField var added = false
        @JvmField var removed = false
        @JvmField var oldValue: Any? = null
    }

    private fun index(hash: Int, shift: Int) = (hash ushr shift) and 31

    private fun position(bit: Int) = Integer.bitCount(bitmap and (bit - 1))

    private fun findEntry(hash: Int, shift: Int, key: Any?): Entry? {
        if (collision) return slots.firstOrNull { (it as Entry).key == key } as Entry?
        val bit = 1 shl index(hash, shift)
        if (bitmap and bit == 0) return null
        return when (val slot = slots[position(bit)]) {
            is Entry -> if (slot.hash == hash && slot.key == key) slot else null
            else -> (slot as HashTrieNode<K, V>).findEntry(hash, shift + 5, key)
        }
    }

    fun containsKey(hash: Int, shift: Int, key: K): Boolean = findEntry(hash, shift, key) != null

    fun get(hash: Int, shift: Int, key: K): V? = findEntry(hash, shift, key)?.value as V?

    /** Calls [action] with every entry under this node. */
    fun forEachEntry(action: (K, V) -> Unit) {
        for (slot in slots) {
            if (slot is Entry) action(slot.key as K, slot.value as V)
            else (slot as HashTrieNode<K, V>).forEachEntry(action)
        }
    }

    fun mutablePut(hash: Int, key: K, value: V, shift: Int, builder: PersistentHashMapBuilder<K, V>): HashTrieNode<K, V> {
        val change = Change()
        val node = put(Entry(hash, key, value), shift, builder.ownership, change)
        builder.replacedValue = change.oldValue as V?
        if (change.added) builder.size++
        return node
    }

    /**
     * Puts every entry of [other] (a node at the same [shift]) here, its values replacing this
     * node's. The builder's size is left alone: [delta] counts the keys that were already here.
     */
    fun mutablePutAll(other: HashTrieNode<K, V>, shift: Int, delta: SizeDelta, builder: PersistentHashMapBuilder<K, V>): HashTrieNode<K, V> {
        var node = this
        other.forEachEntry { key, value ->
            val change = Change()
            node = node.put(Entry(key?.hashCode() ?: 0, key, value), shift, builder.ownership, change)
            if (!change.added) delta.count++
        }
        return node
    }

    /** Removes [key]; null when the node is left empty. */
    fun mutableRemove(hash: Int, key: K, shift: Int, builder: PersistentHashMapBuilder<K, V>): HashTrieNode<K, V>? {
        val change = Change()
        val node = remove(hash, key, false, null, shift, builder.ownership, change)
        if (change.removed) {
            builder.replacedValue = change.oldValue as V?
            builder.size--
        }
        return node
    }

    /** Removes [key] only while it holds [value]; null when the node is left empty. */
    fun mutableRemoveEntry(hash: Int, key: K, value: V, shift: Int, builder: PersistentHashMapBuilder<K, V>): HashTrieNode<K, V>? {
        val change = Change()
        val node = remove(hash, key, true, value, shift, builder.ownership, change)
        if (change.removed) builder.size--
        return node
    }

    /** This node with [slots] and [bitmap]: itself when [ownership] made it, else a copy. */
    private fun withSlots(bitmap: Int, slots: Array<Any?>, ownership: Ownership?): HashTrieNode<K, V> {
        if (owner != null && owner === ownership) {
            this.bitmap = bitmap
            this.slots = slots
            return this
        }
        return HashTrieNode(bitmap, slots, ownership, collision)
    }

    private fun put(entry: Entry, shift: Int, ownership: Ownership?, change: Change): HashTrieNode<K, V> {
        if (collision) {
            val i = slots.indexOfFirst { (it as Entry).key == entry.key }
            if (i < 0) {
                change.added = true
                return withSlots(bitmap, slots + entry, ownership)
            }
            val old = slots[i] as Entry
            change.oldValue = old.value
            if (old.value === entry.value) return this
            return withSlots(bitmap, slots.copyOf().also { it[i] = entry }, ownership)
        }
        val bit = 1 shl index(entry.hash, shift)
        val pos = position(bit)
        if (bitmap and bit == 0) {
            change.added = true
            val grown = arrayOfNulls<Any?>(slots.size + 1)
            slots.copyInto(grown, 0, 0, pos)
            grown[pos] = entry
            slots.copyInto(grown, pos + 1, pos, slots.size)
            return withSlots(bitmap or bit, grown, ownership)
        }
        val replacement: Any = when (val slot = slots[pos]) {
            is Entry -> if (slot.hash == entry.hash && slot.key == entry.key) {
                change.oldValue = slot.value
                if (slot.value === entry.value) return this
                entry
            } else {
                change.added = true
                pair(slot, entry, shift + 5, ownership)
            }
            else -> {
                val child = slot as HashTrieNode<K, V>
                val newChild = child.put(entry, shift + 5, ownership, change)
                if (newChild === child) return this
                newChild
            }
        }
        return withSlots(bitmap, slots.copyOf().also { it[pos] = replacement }, ownership)
    }

    /** The node at [shift] that holds the two entries of different keys. */
    private fun pair(first: Entry, second: Entry, shift: Int, ownership: Ownership?): HashTrieNode<K, V> {
        if (shift > MAX_SHIFT) return HashTrieNode(0, arrayOf(first, second), ownership, true)
        val i1 = index(first.hash, shift)
        val i2 = index(second.hash, shift)
        if (i1 == i2) return HashTrieNode(1 shl i1, arrayOf(pair(first, second, shift + 5, ownership)), ownership, false)
        val slots: Array<Any?> = if (i1 < i2) arrayOf(first, second) else arrayOf(second, first)
        return HashTrieNode((1 shl i1) or (1 shl i2), slots, ownership, false)
    }

    private fun remove(hash: Int, key: Any?, matchValue: Boolean, value: Any?, shift: Int, ownership: Ownership?, change: Change): HashTrieNode<K, V>? {
        if (collision) {
            val i = slots.indexOfFirst { (it as Entry).key == key }
            if (i < 0) return this
            val old = slots[i] as Entry
            if (matchValue && old.value != value) return this
            change.removed = true
            change.oldValue = old.value
            if (slots.size == 1) return null
            return withSlots(bitmap, slots.filterIndexed { j, _ -> j != i }.toTypedArray(), ownership)
        }
        val bit = 1 shl index(hash, shift)
        if (bitmap and bit == 0) return this
        val pos = position(bit)
        val remaining: Any? = when (val slot = slots[pos]) {
            is Entry -> {
                if (slot.hash != hash || slot.key != key || (matchValue && slot.value != value)) return this
                change.removed = true
                change.oldValue = slot.value
                null
            }
            else -> {
                val child = slot as HashTrieNode<K, V>
                val newChild = child.remove(hash, key, matchValue, value, shift + 5, ownership, change)
                if (newChild === child) return this
                // A child left with one entry gives its place to that entry.
                if (newChild != null && newChild.slots.size == 1 && newChild.slots[0] is Entry) newChild.slots[0] else newChild
            }
        }
        if (remaining != null) return withSlots(bitmap, slots.copyOf().also { it[pos] = remaining }, ownership)
        if (slots.size == 1) return null
        val shrunk = arrayOfNulls<Any?>(slots.size - 1)
        slots.copyInto(shrunk, 0, 0, pos)
        slots.copyInto(shrunk, pos, pos + 1, slots.size)
        return withSlots(bitmap and bit.inv(), shrunk, ownership)
    }

    companion object {
        /** The deepest shift that still takes bits of a hash (30 takes the top two). */
        private const val MAX_SHIFT = 30

        @JvmField
        val EMPTY: HashTrieNode<Any?, Any?> = HashTrieNode(0, arrayOfNulls(0), null, false)
    }
}
