/*
 * Stores a value under a typed key, where the key's type parameter ties the value's type to it.
 */
package unnamed

interface KeyValueWriter {
    fun <T> put(key: ValueKey<T>, value: T)
}
