/*
 * HolderBase subclass that carries one fixed integer index.
 */
package unnamed

class IndexHolder(@JvmField val index: Int) : HolderBase()
