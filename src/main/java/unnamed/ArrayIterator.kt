/*
 * Walks an ItemArray from first to last element.
 */
package unnamed

class ArrayIterator(
  val array: ItemArray<*>
) : Iterator<Any?> {

  var index: Int = array.count

  override fun hasNext(): Boolean = this.index > 0

  /**
   * index counts down from count. With count 3, successive calls read elements 0, 1 and 2 and
   * leave index at 0.
   */
  override fun next(): Any? = this.array.elements[this.array.count - this.index--]
}
