// Stand-in for DivKit's parsing API (DivKit is not served by any registry), written from its callers in unnamed/.
package com.yandex.div.internal.parser

import com.yandex.div.json.ParsingException
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.invalidValue
import com.yandex.div.json.typeMismatch
import org.json.JSONObject

// Reading shared by JsonExpressionParser, JsonFieldParser, JsonFieldResolver and Expression.

/** The value under key; an absent key and JSON null both give null. */
@PublishedApi
internal fun JSONObject.optValue(key: String): Any? {
    val value = opt(key)
    return if (value == null || value === JSONObject.NULL) null else value
}

/** The JSON object under key; null when the key is absent, a type mismatch for another value. */
internal fun JSONObject.optJsonObject(key: String): JSONObject? {
    val value = optValue(key) ?: return null
    return value as? JSONObject ?: throw typeMismatch(this, key, value)
}

/**
 * Converts, type-checks and validates raw (a value read from JSON or an expression's value); the
 * errors come from [mismatch] (given the converter's ClassCastException, if any) and [invalid].
 */
internal fun <T : Any> checkedValue(
    raw: Any,
    typeHelper: TypeHelper<T>,
    converter: ((Any) -> Any?)?,
    validator: ValueValidator<T>?,
    mismatch: (ClassCastException?) -> ParsingException,
    invalid: () -> ParsingException,
): T {
    val converted = if (converter == null) raw else try {
        converter.invoke(raw)
    } catch (e: ClassCastException) {
        throw mismatch(e)
    } ?: throw invalid()
    if (!typeHelper.isTypeValid(converted)) throw mismatch(null)
    @Suppress("UNCHECKED_CAST")
    val value = converted as T
    if (validator != null && !validator.isValid(value)) throw invalid()
    return value
}

/** The expression under key of json, or null when the key is absent. */
internal fun <T : Any> readExpressionOrNull(
    json: JSONObject,
    key: String,
    typeHelper: TypeHelper<T>,
    converter: ((Any) -> Any?)?,
    validator: ValueValidator<T>?,
): Expression<T>? {
    val raw = json.optValue(key) ?: return null
    if (Expression.mayBeExpression(raw)) {
        return Expression.MutableExpression(key, raw as String, converter, validator, typeHelper)
    }
    val value = checkedValue(raw, typeHelper, converter, validator, { typeMismatch(json, key, raw) }, { invalidValue(json, key, raw) })
    return Expression.constant(value)
}

@Suppress("UNCHECKED_CAST")
internal fun <R, T> ((R) -> T?).erased(): (Any) -> Any? = this as (Any) -> Any?

/** Puts an expression: a constant through converter (when given), an expression string as read. */
internal fun <T : Any> putExpression(json: JSONObject, key: String, value: Expression<T>, converter: ((T) -> Any)?) {
    val raw = if (value is Expression.ConstantExpression && converter != null) converter(value.value) else value.rawValue
    json.put(key, raw)
}
