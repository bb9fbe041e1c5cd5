// Stand-in for DivKit's parsing API (DivKit is not served by any registry), written from its callers in unnamed/.
package com.yandex.div.internal.parser

import com.yandex.div.internal.template.Field
import com.yandex.div.json.ParsingException
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.missingValue
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.TemplateResolver
import org.json.JSONObject

/**
 * Resolves a template field against the data: Field.Value gives its value; Field.Reference reads
 * the referenced key of data; Field.Null reads key itself. Reads convert, type-check and validate
 * as JsonExpressionParser does; a required value found nowhere throws
 * ParsingException(MISSING_VALUE), an optional one gives the default (or null).
 */
object JsonFieldResolver {

    @JvmStatic
    @Throws(ParsingException::class)
    fun <T : Any> resolveExpression(
        context: ParsingContext,
        field: Field<Expression<T>>,
        data: JSONObject,
        key: String,
        typeHelper: TypeHelper<T>,
        validator: ValueValidator<T>? = null,
    ): Expression<T> = resolveExpressionOrNull(field, data, key, typeHelper, null, validator)
        ?: throw missingValue(data, sourceKey(field, key))

    @JvmStatic
    @Throws(ParsingException::class)
    fun <R, T : Any> resolveExpression(
        context: ParsingContext,
        field: Field<Expression<T>>,
        data: JSONObject,
        key: String,
        typeHelper: TypeHelper<T>,
        converter: (R) -> T?,
    ): Expression<T> = resolveExpressionOrNull(field, data, key, typeHelper, converter.erased(), null)
        ?: throw missingValue(data, sourceKey(field, key))

    @JvmStatic
    @Throws(ParsingException::class)
    fun <T : Any> resolveOptionalExpression(
        context: ParsingContext,
        field: Field<Expression<T>>,
        data: JSONObject,
        key: String,
        typeHelper: TypeHelper<T>,
        validator: ValueValidator<T>? = null,
        defaultValue: Expression<T>? = null,
    ): Expression<T>? = resolveExpressionOrNull(field, data, key, typeHelper, null, validator) ?: defaultValue

    @JvmStatic
    @Throws(ParsingException::class)
    fun <R, T : Any> resolveOptionalExpression(
        context: ParsingContext,
        field: Field<Expression<T>>,
        data: JSONObject,
        key: String,
        typeHelper: TypeHelper<T>,
        converter: (R) -> T?,
        defaultValue: Expression<T>? = null,
    ): Expression<T>? = resolveExpressionOrNull(field, data, key, typeHelper, converter.erased(), null) ?: defaultValue

    @JvmStatic
    @Throws(ParsingException::class)
    fun <R, T : Any> resolveOptionalExpression(
        context: ParsingContext,
        field: Field<Expression<T>>,
        data: JSONObject,
        key: String,
        typeHelper: TypeHelper<T>,
        converter: (R) -> T?,
        validator: ValueValidator<T>,
        defaultValue: Expression<T>? = null,
    ): Expression<T>? = resolveExpressionOrNull(field, data, key, typeHelper, converter.erased(), validator) ?: defaultValue

    /** A plain value (string, JSON object...), which must be a T. */
    @Throws(ParsingException::class)
    inline fun <reified T : Any> resolve(
        context: ParsingContext,
        field: Field<T>,
        data: JSONObject,
        key: String,
    ): T = resolveOptional(context, field, data, key) ?: throw resolvedMissing(field, data, key)

    @Throws(ParsingException::class)
    inline fun <reified T : Any> resolveOptional(
        context: ParsingContext,
        field: Field<T>,
        data: JSONObject,
        key: String,
    ): T? {
        if (field is Field.Value) return field.value
        val readKey = sourceKey(field, key)
        val raw = data.optValue(readKey) ?: return null
        return raw as? T ?: throw typeMismatch(data, readKey, raw)
    }

    /**
     * An object-valued field. A template given as Field.Value is resolved by [resolver] against
     * the data's object under key (an empty object when there is none); otherwise the data's
     * object under the referenced key or key itself is read by [parser].
     */
    @JvmStatic
    @Throws(ParsingException::class)
    fun <T, V> resolve(
        context: ParsingContext,
        field: Field<T>,
        data: JSONObject,
        key: String,
        resolver: Lazy<TemplateResolver<JSONObject, T, V>>,
        parser: Lazy<Deserializer<JSONObject, V>>,
    ): V = resolveOptional(context, field, data, key, resolver, parser) ?: throw missingValue(data, sourceKey(field, key))

    @JvmStatic
    @Throws(ParsingException::class)
    fun <T, V> resolveOptional(
        context: ParsingContext,
        field: Field<T>,
        data: JSONObject,
        key: String,
        resolver: Lazy<TemplateResolver<JSONObject, T, V>>,
        parser: Lazy<Deserializer<JSONObject, V>>,
    ): V? {
        if (field is Field.Value) {
            val nested = data.optJsonObject(key) ?: JSONObject()
            return resolver.value.resolve(context, field.value, nested)
        }
        val raw = data.optJsonObject(sourceKey(field, key)) ?: return null
        return parser.value.deserialize(context, raw)
    }

    /** The key of data a field not holding a value is read from. */
    @PublishedApi
    internal fun sourceKey(field: Field<*>, key: String): String = if (field is Field.Reference) field.reference else key

    @PublishedApi
    internal fun resolvedMissing(field: Field<*>, data: JSONObject, key: String): ParsingException =
        missingValue(data, sourceKey(field, key))

    private fun <T : Any> resolveExpressionOrNull(
        field: Field<Expression<T>>,
        data: JSONObject,
        key: String,
        typeHelper: TypeHelper<T>,
        converter: ((Any) -> Any?)?,
        validator: ValueValidator<T>?,
    ): Expression<T>? {
        if (field is Field.Value) return field.value
        return readExpressionOrNull(data, sourceKey(field, key), typeHelper, converter, validator)
    }
}
