/*
 * Serves as a base for kotlinx.serialization work where one instance is the encoder, the decoder
 * and their composite forms, because beginStructure, encodeInline, decodeInline and
 * beginInlineCollection return this. Each *Element encode method runs checkElement and then the
 * matching primitive encode, and every primitive encode defaults to encodeUnsupported, which
 * throws. Element decode methods drop the descriptor and index and call the primitive decode.
 * Float, double, boolean, char, string, enum and element-index decoding throw through
 * throwUnsupportedDecode, while byte, short, int and long decoding is left to subclasses. The
 * other abstract members are hooks defined only by subclasses.
 */
package unnamed

import android.graphics.Typeface
import androidx.media3.common.Metadata
import java.nio.ByteBuffer
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.reflect.KClass
import kotlinx.serialization.SerializationStrategy
import androidx.compose.ui.graphics.Paint as SampleSink
import androidx.media3.common.util.Assertions as MetadataChecks
import androidx.media3.extractor.metadata.MetadataInputBuffer as MetadataBuffer
import com.google.android.exoplayer2.metadata.MetadataInputBuffer as LegacyMetadataBuffer
import com.google.android.exoplayer2.util.Assertions as LegacyMetadataChecks
import kotlinx.serialization.DeserializationStrategy as ValueDeserializer
import kotlinx.serialization.SerializationException as UnsupportedValueException
import kotlinx.serialization.descriptors.SerialDescriptor as ElementDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor as StructureDescriptor
import kotlinx.serialization.encoding.CompositeDecoder as CompositeValueDecoder
import kotlinx.serialization.encoding.CompositeEncoder as CompositeValueEncoder
import kotlinx.serialization.encoding.Decoder as ValueDecoder
import kotlinx.serialization.modules.SerializersModuleCollector as EncoderTarget

/**
 * kind is fixed at construction and is read only by toString.
 */
abstract class BaseEncoder(@JvmField val kind: Int) :
    ValueDecoder, CompositeValueDecoder, ValueEncoder, CompositeValueEncoder {
    /**
     * As in every *Element encoder here, the check runs before anything is written, so a
     * checkElement override that throws stops the element before encodeShort sees it.
     */
    override fun encodeShortElement(parent: StructureDescriptor, index: Int, value: Short) {
        checkElement(parent, index)
        encodeShort(value)
    }

    override fun encodeStringElement(descriptor: ElementDescriptor, index: Int, value: String) {
        checkElement(descriptor, index)
        encodeString(value)
    }

    // Hook for subclasses; accepts every element by default.
    open fun checkElement(descriptor: ElementDescriptor, index: Int) {
    }

    override fun encodeLong(value: Long) {
        encodeUnsupported(value)
    }

    /**
     * Open so a subclass can accept the value. The default throws SerializationException naming
     * both runtime classes: for example, encodeLong(5L) reports that kotlin.Long is not supported
     * by the encoder's class.
     */
    open fun encodeUnsupported(value: Any) {
        throw UnsupportedValueException("Non-serializable ${value::class} is not supported by ${this::class} encoder")
    }

    override fun <T> encodeSerializableElement(
        descriptor: ElementDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T
    ) {
        checkElement(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    /**
     * encodeInline returns this by default, so the child element is written by this same
     * encoder after the check.
     */
    override fun encodeInlineElement(parent: StructureDescriptor, index: Int): ValueEncoder {
        checkElement(parent, index)
        return encodeInline(parent.getElementDescriptor(index))
    }

    override fun decodeFloat(): Float {
        throwUnsupportedDecode()
        // throwUnsupportedDecode is open, so if an override returns normally, this throw still
        // keeps the method from producing a value; the other unsupported decode methods end the
        // same way.
        throw NullPointerException()
    }

    /**
     * decodeLong is abstract, so this result comes entirely from the subclass; the descriptor and
     * index are not used.
     */
    override fun decodeLongElement(descriptor: ElementDescriptor, index: Int): Long {
        return decodeLong()
    }

    override fun decodeDouble(): Double {
        throwUnsupportedDecode()
        throw NullPointerException()
    }

    /**
     * The second argument is not passed on; beginInlineCollection sees only the descriptor and by
     * default returns this.
     */
    override fun beginCollection(descriptor: ElementDescriptor, index: Int): CompositeValueEncoder {
        return beginInlineCollection(descriptor)
    }

    open fun encodeWithWriter(writer: SqlConnection, value: Any?) {
        // A null value writes nothing and prepares no statement.
        if (value == null) return
        // The statement is prepared under the name currentName() reports at this moment.
        val node = writer.prepare(currentName())
        try {
            // writeValue binds the non-null value before step runs; either call may throw.
            writeValue(node, value)
            node.step()
        } catch (e: Throwable) {
            // Rethrowing inside try/finally closes the statement and still propagates the original
            // error, which closeFinally receives along with the statement.
            try {
                throw e
            } finally {
                Closeables.closeFinally(node, e)
            }
        }
        // This is reached only when nothing was thrown, so the statement is closed once on each
        // path.
        Closeables.closeFinally(node, null)
    }

    abstract fun writeValue(node: SqlStatement, value: Any)

    override fun encodeNull() {
        // Non-nullable serializers given a null value arrive here from
        // encodeNullableSerializableElement.
        throw UnsupportedValueException("'null' is not supported by default")
    }

    override fun decodeBoolean(): Boolean {
        throwUnsupportedDecode()
        throw NullPointerException()
    }

    override fun decodeChar(): Char {
        throwUnsupportedDecode()
        throw NullPointerException()
    }

    override fun encodeShort(value: Short) {
        encodeUnsupported(value)
    }

    override fun decodeFloatElement(descriptor: ElementDescriptor, index: Int): Float {
        return decodeFloat()
    }

    override fun encodeBoolean(value: Boolean) {
        encodeUnsupported(value)
    }

    override fun encodeFloat(value: Float) {
        encodeUnsupported(value)
    }

    override fun decodeShortElement(parent: StructureDescriptor, index: Int): Short {
        return decodeShort()
    }

    override fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T) {
        // The serializer calls back into this instance, so nested primitives and structures pass
        // through the same encode methods and checkElement.
        serializer.serialize(this, value)
    }

    override fun <T> decodeSerializableElement(
        descriptor: ElementDescriptor,
        index: Int,
        deserializer: ValueDeserializer<T>,
        previousValue: T?
    ): T {
        // previousValue is not used; the result comes only from decodeSerializableValue.
        return decodeSerializableValue(deserializer)
    }

    override fun encodeChar(value: Char) {
        encodeUnsupported(value)
    }

    /**
     * No marker is written before a non-null value; only null goes through encodeNull.
     */
    override fun encodeNotNullMark() {}

    /**
     * Nothing needs closing, because beginStructure hands back this instance and not a nested
     * encoder.
     */
    override fun endStructure(descriptor: ElementDescriptor) {}

    override fun decodeString(): String {
        throwUnsupportedDecode()
        throw NullPointerException()
    }

    override fun decodeElementIndex(descriptor: ElementDescriptor): Int {
        throwUnsupportedDecode()
        throw NullPointerException()
    }

    override fun decodeInlineElement(parent: StructureDescriptor, index: Int): ValueDecoder {
        return decodeInline(parent.getElementDescriptor(index))
    }

    /**
     * Nested structures share this instance and all of its state.
     */
    override fun beginStructure(descriptor: ElementDescriptor): BaseEncoder {
        return this
    }

    override fun decodeNotNullMark(): Boolean {
        // Because this is true by default, decodeNullableSerializableElement decodes the value
        // even for non-nullable deserializers unless a subclass overrides this.
        return true
    }

    override fun decodeNull(): Nothing? {
        return null
    }

    override fun decodeEnum(enumDescriptor: ElementDescriptor): Int {
        throwUnsupportedDecode()
        throw NullPointerException()
    }

    abstract fun findEncoder(type: KClass<*>, value: Any): SerializationStrategy<*>?

    override fun <T> decodeSerializableValue(
        deserializer: ValueDeserializer<T>
    ): T {
        return deserializer.deserialize(this)
    }

    override fun encodeIntElement(descriptor: ElementDescriptor, index: Int, value: Int) {
        checkElement(descriptor, index)
        encodeInt(value)
    }

    abstract fun bindEncoder(target: EncoderTarget)

    override fun encodeCharElement(parent: StructureDescriptor, index: Int, value: Char) {
        checkElement(parent, index)
        encodeChar(value)
    }

    override fun decodeCharElement(parent: StructureDescriptor, index: Int): Char {
        return decodeChar()
    }

    override fun encodeInt(value: Int) {
        encodeUnsupported(value)
    }

    abstract fun initDecoder(
        source: DecoderSource,
        options: DecoderOptions,
        listener: DecoderListener,
        callback: DecoderCallback
    )

    override fun <T : Any> encodeNullableSerializableElement(
        descriptor: ElementDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T?
    ) {
        checkElement(descriptor, index)
        // A nullable serializer handles null itself, so the value is passed through as is; for
        // example, a String? element holding null goes to that serializer.
        if (serializer.descriptor.isNullable) {
            encodeSerializableValue(serializer as SerializationStrategy<T?>, value)
            return
        }
        // A non-nullable serializer with a null value goes to encodeNull, which throws unless a
        // subclass overrides it.
        if (value == null) {
            encodeNull()
            return
        }
        encodeSerializableValue(serializer, value)
    }

    override fun shouldEncodeElementDefault(descriptor: ElementDescriptor, index: Int): Boolean {
        // Properties equal to their default values are still encoded.
        return true
    }

    override fun decodeBooleanElement(descriptor: ElementDescriptor, index: Int): Boolean {
        return decodeBoolean()
    }

    override fun encodeDouble(value: Double) {
        encodeUnsupported(value)
    }

    abstract override fun decodeByte(): Byte

    override fun encodeLongElement(descriptor: ElementDescriptor, index: Int, value: Long) {
        checkElement(descriptor, index)
        encodeLong(value)
    }

    override fun decodeDoubleElement(descriptor: ElementDescriptor, index: Int): Double {
        return decodeDouble()
    }

    override fun encodeByte(value: Byte) {
        encodeUnsupported(value)
    }

    override fun encodeString(value: String) {
        encodeUnsupported(value)
    }

    override fun encodeInline(
        descriptor: ElementDescriptor
    ): ValueEncoder {
        return this
    }

    override fun encodeFloatElement(descriptor: ElementDescriptor, index: Int, value: Float) {
        checkElement(descriptor, index)
        encodeFloat(value)
    }

    override fun decodeByteElement(parent: StructureDescriptor, index: Int): Byte {
        return decodeByte()
    }

    abstract fun encodeTimedSample(value: Float, timestamp: Long, sink: SampleSink)

    override fun encodeBooleanElement(descriptor: ElementDescriptor, index: Int, value: Boolean) {
        checkElement(descriptor, index)
        encodeBoolean(value)
    }

    override fun decodeStringElement(descriptor: ElementDescriptor, index: Int): String {
        return decodeString()
    }

    override fun encodeDoubleElement(descriptor: ElementDescriptor, index: Int, value: Double) {
        checkElement(descriptor, index)
        encodeDouble(value)
    }

    override fun encodeByteElement(parent: StructureDescriptor, index: Int, value: Byte) {
        checkElement(parent, index)
        encodeByte(value)
    }

    override fun toString(): String {
        return when (kind) {
            // A kind of 10 selects the text of the getElements() map; any other kind uses the
            // inherited toString.
            10 -> getElements().toString()
            else -> super.toString()
        }
    }

    abstract override fun decodeShort(): Short

    abstract fun findSerializer(name: String, type: KClass<*>): ValueDeserializer<*>?

    override fun decodeInline(descriptor: ElementDescriptor): ValueDecoder {
        return this
    }

    open fun decodeMetadata(buffer: MetadataBuffer): Metadata? {
        // The !! throws NullPointerException when the buffer has no data.
        val data: ByteBuffer = buffer.data!!
        // The parser is handed an array it can read from index 0: the buffer must be at position
        // 0, array-backed and at array offset 0, or checkArgument throws.
        MetadataChecks.checkArgument(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0)
        return parseMetadata(buffer, data)
    }

    override fun decodeIntElement(descriptor: ElementDescriptor, index: Int): Int {
        return decodeInt()
    }

    override fun <T : Any> decodeNullableSerializableElement(
        descriptor: ElementDescriptor,
        index: Int,
        deserializer: ValueDeserializer<T?>,
        previousValue: T?
    ): T? {
        // With the default decodeNotNullMark of true, the value is decoded. Null is returned only
        // when the deserializer is non-nullable and an override of decodeNotNullMark returns
        // false.
        return if (deserializer.descriptor.isNullable || decodeNotNullMark()) decodeSerializableValue(deserializer) else null
    }

    abstract fun parseMetadata(
        buffer: MetadataBuffer,
        data: ByteBuffer
    ): Metadata?

    open fun decodeLegacyMetadata(buffer: LegacyMetadataBuffer): com.google.android.exoplayer2.metadata.Metadata? {
        val data: ByteBuffer = buffer.data!!
        LegacyMetadataChecks.checkArgument(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0)
        // This runs after the checks, so an invalid decode-only buffer still throws, while a valid
        // one yields null without reaching parseLegacyMetadata.
        if (buffer.isDecodeOnly) {
            return null
        }
        return parseLegacyMetadata(buffer, data)
    }

    abstract fun parseLegacyMetadata(
        buffer: LegacyMetadataBuffer,
        data: ByteBuffer
    ): com.google.android.exoplayer2.metadata.Metadata?

    override fun encodeEnum(descriptor: ElementDescriptor, index: Int) {
        // The ordinal is boxed as an Int, so by default the error names kotlin.Int and not the
        // enum type.
        encodeUnsupported(index)
    }

    abstract fun createDescriptor(
        type: KClass<*>,
        arguments: List<*>
    ): TypeDescriptor?

    open fun throwUnsupportedDecode() {
        // The message carries the runtime class of this decoder.
        throw UnsupportedValueException("${this::class} can't retrieve untyped values")
    }

    open fun beginInlineCollection(descriptor: ElementDescriptor): CompositeValueEncoder {
        return this
    }

    abstract override fun decodeInt(): Int

    abstract override fun decodeLong(): Long

    /**
     * Supplies the statement name that encodeWithWriter prepares.
     */
    abstract fun currentName(): String

    /**
     * Read only by toString when kind is 10.
     */
    abstract fun getElements(): Map<*, *>

    abstract fun readFrom(source: InputSource): Any?

    abstract fun canRead(source: InputSource): Boolean

    abstract fun isReady(): Boolean

    abstract fun applyValue(value: Int)

    abstract fun applyTypeface(typeface: Typeface, flag: Boolean)

    abstract fun isEmpty(): Boolean

    @Throws(SSLPeerUnverifiedException::class)
    abstract fun verifyChain(chain: List<*>, hostname: String): List<*>

    abstract fun currentValue(): Any?

    companion object {
        // Shared by all instances; @Volatile makes a write on one thread visible to reads on other
        // threads.
        @JvmField
        @Volatile
        var cachedSerializer: SerializerCache.Entry? = null
    }
}
