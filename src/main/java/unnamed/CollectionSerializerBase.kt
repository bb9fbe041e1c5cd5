/*
 * Serializer of a collection-like type built through a Builder: deserialize opens the collection,
 * reads each element index the decoder reports with readElement, and turns the builder into the
 * result. Writing is left to the subclass's serialize.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

abstract class CollectionSerializerBase<Element, Collection, Builder> : KSerializer<Collection> {

    abstract fun builder(): Builder

    abstract fun toResult(builder: Builder): Collection

    abstract fun collectionSize(value: Collection): Int

    abstract fun collectionIterator(value: Collection): Iterator<Element>

    abstract fun readElement(decoder: StructureDecoder, index: Int, builder: Builder)

    override fun deserialize(decoder: Decoder): Collection {
        val builder = builder()
        val composite = decoder.beginStructure(descriptor)
        while (true) {
            val index = composite.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            readElement(composite, index, builder)
        }
        composite.endStructure(descriptor)
        return toResult(builder)
    }
}
