// Stand-in for DivKit's parsing API (DivKit is not served by any registry), written from its callers in unnamed/.
package com.yandex.div.internal.parser

import com.yandex.div.json.ParsingException
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.missingValue
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

/**
 * Reads and writes expression properties. A value is converted (converter, e.g. NUMBER_TO_INT or an
 * enum's FROM_STRING), type-checked (typeHelper) and validated; a string "@{...}" becomes an
 * expression checked the same way when evaluated. Errors: a required key missing is MISSING_VALUE,
 * a wrong type TYPE_MISMATCH, a converter answering null or a validator refusing INVALID_VALUE.
 */
object JsonExpressionParser {

    @JvmStatic
    @Throws(ParsingException::class)
    fun <T : Any> readExpression(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        typeHelper: TypeHelper<T>,
        validator: ValueValidator<T>? = null,
    ): Expression<T> = readExpressionOrNull(data, key, typeHelper, null, validator) ?: throw missingValue(data, key)

    @JvmStatic
    @Throws(ParsingException::class)
    fun <R, T : Any> readExpression(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        typeHelper: TypeHelper<T>,
        converter: (R) -> T?,
    ): Expression<T> = readExpressionOrNull(data, key, typeHelper, converter.erased(), null) ?: throw missingValue(data, key)

    /** The expression under key, or [defaultValue] when the key is absent. */
    @JvmStatic
    @Throws(ParsingException::class)
    fun <T : Any> readOptionalExpression(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        typeHelper: TypeHelper<T>,
        validator: ValueValidator<T>? = null,
        defaultValue: Expression<T>? = null,
    ): Expression<T>? = readExpressionOrNull(data, key, typeHelper, null, validator) ?: defaultValue

    @JvmStatic
    @Throws(ParsingException::class)
    fun <R, T : Any> readOptionalExpression(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        typeHelper: TypeHelper<T>,
        converter: (R) -> T?,
        defaultValue: Expression<T>? = null,
    ): Expression<T>? = readExpressionOrNull(data, key, typeHelper, converter.erased(), null) ?: defaultValue

    @JvmStatic
    @Throws(ParsingException::class)
    fun <R, T : Any> readOptionalExpression(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        typeHelper: TypeHelper<T>,
        converter: (R) -> T?,
        validator: ValueValidator<T>,
        defaultValue: Expression<T>? = null,
    ): Expression<T>? = readExpressionOrNull(data, key, typeHelper, converter.erased(), validator) ?: defaultValue

    /**
     * Puts a constant (through [converter] when given, e.g. an enum's TO_STRING) or the expression
     * string as it was read; a null expression puts nothing.
     */
    @JvmStatic
    @Throws(ParsingException::class)
    fun <T : Any> writeExpression(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        value: Expression<T>?,
        converter: ((T) -> Any)? = null,
    ) {
        if (value != null) putExpression(data, key, value, converter)
    }
}
