/*
 * Writes a collection by opening a collection structure sized by collectionSize, then encoding
 * each element with elementSerializer in index order, then closing it. Reading hands each decoded
 * element, with its index, to setElement on the builder.
 */
package unnamed

abstract class CollectionSerializer<Element : Any?, Collection : Any?, Builder : Any?>(
  val elementSerializer: kotlinx.serialization.KSerializer<Element>
) : CollectionSerializerBase<Element, Collection, Builder>() {

  override fun readElement(decoder: StructureDecoder, index: Int, builder: Builder) {
    val element = decoder.decodeSerializableElement(
      this.descriptor,
      index,
      elementSerializer,
      null
    )

    this.setElement(index, builder, element)
  }

  abstract fun setElement(index: Int, builder: Builder, element: Element)

  override fun serialize(encoder: ValueEncoder, value: Collection) {
    val size: Int = collectionSize(value)
    val descriptor: TypeDescriptor = this.descriptor
    val composite: StructureEncoder = encoder.beginCollection(descriptor, size)
    val iterator: Iterator<Element> = collectionIterator(value)
    var index: Int = 0

    // The loop runs exactly size times and calls next() without checking hasNext(), so
    // collectionIterator must yield at least collectionSize elements.
    while (index < size) {
      composite.encodeSerializableElement(
        this.descriptor,
        index,
        this.elementSerializer,
        iterator.next()
      )
      ++index
    }

    composite.endStructure(descriptor)
  }
}
