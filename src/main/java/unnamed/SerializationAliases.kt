/*
 * kotlinx.serialization types under the names the serialization pieces call them by.
 */
package unnamed

typealias TypeSerializer<T> = kotlinx.serialization.KSerializer<T>

typealias TypeDescriptor = kotlinx.serialization.descriptors.SerialDescriptor

typealias ValueEncoder = kotlinx.serialization.encoding.Encoder

typealias StructureEncoder = kotlinx.serialization.encoding.CompositeEncoder

typealias StructureDecoder = kotlinx.serialization.encoding.CompositeDecoder
