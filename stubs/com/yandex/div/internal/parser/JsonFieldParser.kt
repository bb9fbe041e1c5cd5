// Stand-in for DivKit's parsing API (DivKit is not served by any registry), written from its callers in unnamed/.
package com.yandex.div.internal.parser

import com.yandex.div.internal.template.Field
import com.yandex.div.json.ParsingException
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.TemplateDeserializer
import org.json.JSONObject

/**
 * Reads and writes template fields. Reading key from a template's JSON: the key present gives
 * Field.Value (read, converted and validated as JsonExpressionParser does); "$key" present gives
 * Field.Reference to the key of the data the template is later resolved against named by its
 * string; neither gives the parent template's field when [overridable] and a parent field exist,
 * else Field.Null. A required field may be absent from a template; it is checked on resolving.
 */
object JsonFieldParser {

    @JvmStatic
    @Throws(ParsingException::class)
    fun <T : Any> readFieldWithExpression(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        typeHelper: TypeHelper<T>,
        overridable: Boolean,
        parent: Field<Expression<T>>?,
        validator: ValueValidator<T>,
    ): Field<Expression<T>> = readExpressionField(data, key, typeHelper, overridable, parent, null, validator)

    @JvmStatic
    @Throws(ParsingException::class)
    fun <T : Any> readOptionalFieldWithExpression(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        typeHelper: TypeHelper<T>,
        overridable: Boolean,
        parent: Field<Expression<T>>?,
        validator: ValueValidator<T>? = null,
    ): Field<Expression<T>> = readExpressionField(data, key, typeHelper, overridable, parent, null, validator)

    @JvmStatic
    @Throws(ParsingException::class)
    fun <R, T : Any> readOptionalFieldWithExpression(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        typeHelper: TypeHelper<T>,
        overridable: Boolean,
        parent: Field<Expression<T>>?,
        converter: (R) -> T?,
    ): Field<Expression<T>> = readExpressionField(data, key, typeHelper, overridable, parent, converter.erased(), null)

    @JvmStatic
    @Throws(ParsingException::class)
    fun <R, T : Any> readOptionalFieldWithExpression(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        typeHelper: TypeHelper<T>,
        overridable: Boolean,
        parent: Field<Expression<T>>?,
        converter: (R) -> T?,
        validator: ValueValidator<T>,
    ): Field<Expression<T>> = readExpressionField(data, key, typeHelper, overridable, parent, converter.erased(), validator)

    /** An object-valued field; a present object is read by [parser] (with no parent template). */
    @JvmStatic
    @Throws(ParsingException::class)
    fun <T> readOptionalField(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        overridable: Boolean,
        parent: Field<T>?,
        parser: Lazy<TemplateDeserializer<JSONObject, T>>,
    ): Field<T> {
        val raw = data.optJsonObject(key)
        if (raw != null) return Field.Value(parser.value.deserialize(context, null, raw))
        return referenceOrInherited(data, key, overridable, parent)
    }

    /** Puts a value field as JsonExpressionParser.writeExpression does, a reference as "$key". */
    @JvmStatic
    @Throws(ParsingException::class)
    fun <T : Any> writeExpressionField(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        field: Field<Expression<T>>,
        converter: ((T) -> Any)? = null,
    ) {
        when (field) {
            is Field.Value -> putExpression(data, key, field.value, converter)
            is Field.Reference -> data.put("\$" + key, field.reference)
            else -> Unit
        }
    }

    /** Puts a value field through [serializer], a reference as "$key". */
    @JvmStatic
    @Throws(ParsingException::class)
    fun <T> writeField(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        field: Field<T>,
        serializer: Lazy<Serializer<JSONObject, T>>,
    ) {
        when (field) {
            is Field.Value -> data.put(key, serializer.value.serialize(context, field.value))
            is Field.Reference -> data.put("\$" + key, field.reference)
            else -> Unit
        }
    }

    private fun <T : Any> readExpressionField(
        data: JSONObject,
        key: String,
        typeHelper: TypeHelper<T>,
        overridable: Boolean,
        parent: Field<Expression<T>>?,
        converter: ((Any) -> Any?)?,
        validator: ValueValidator<T>?,
    ): Field<Expression<T>> {
        val expression = readExpressionOrNull(data, key, typeHelper, converter, validator)
        if (expression != null) return Field.Value(expression)
        return referenceOrInherited(data, key, overridable, parent)
    }

    private fun <T> referenceOrInherited(data: JSONObject, key: String, overridable: Boolean, parent: Field<T>?): Field<T> {
        val referenceKey = "\$" + key
        val reference = data.optValue(referenceKey)
        if (reference != null) {
            if (reference !is String) throw typeMismatch(data, referenceKey, reference)
            return Field.Reference(reference)
        }
        return if (overridable && parent != null) parent else Field.Null()
    }
}

/** Same as [JsonFieldParser.writeExpressionField]. */
@Throws(ParsingException::class)
fun <T : Any> writeExpressionField(
    context: ParsingContext,
    data: JSONObject,
    key: String,
    field: Field<Expression<T>>,
    converter: ((T) -> Any)? = null,
) = JsonFieldParser.writeExpressionField(context, data, key, field, converter)
