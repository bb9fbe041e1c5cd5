// Stand-in for DivKit's parsing API (DivKit is not served by any registry), written from its callers in unnamed/.
package com.yandex.div.json.expressions

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.internal.parser.checkedValue
import com.yandex.div.json.ParsingException
import com.yandex.div.json.ParsingExceptionReason

/** A value of type T: a constant, or an "@{...}" expression evaluated through an ExpressionResolver. */
abstract class Expression<T : Any> {

    /** What the JSON held: the constant itself, or the expression string as it was read. */
    abstract val rawValue: Any

    abstract fun evaluate(resolver: ExpressionResolver): T

    class ConstantExpression<T : Any>(@JvmField val value: T) : Expression<T>() {
        override val rawValue: Any get() = value

        override fun evaluate(resolver: ExpressionResolver): T = value

        override fun equals(other: Any?): Boolean = other is ConstantExpression<*> && other.value == value

        override fun hashCode(): Int = value.hashCode()

        override fun toString(): String = value.toString()
    }

    /**
     * Read from JSON under [expressionKey] as [rawExpression] ("@{body}"). Evaluating asks the
     * resolver for the body, then converts, type-checks and validates like a constant read.
     */
    class MutableExpression<T : Any>(
        @JvmField val expressionKey: String,
        @JvmField val rawExpression: String,
        private val converter: ((Any) -> Any?)?,
        private val validator: ValueValidator<T>?,
        private val typeHelper: TypeHelper<T>,
    ) : Expression<T>() {
        override val rawValue: Any get() = rawExpression

        override fun evaluate(resolver: ExpressionResolver): T {
            val body = rawExpression.substring(2, rawExpression.length - 1)
            val raw = resolver.get(body) ?: throw ParsingException(
                ParsingExceptionReason.MISSING_VARIABLE,
                "Expression '$rawExpression' for key '$expressionKey' has no value"
            )
            return checkedValue(raw, typeHelper, converter, validator, { mismatch(raw, it) }, { invalid(raw) })
        }

        private fun mismatch(raw: Any, cause: Throwable?) = ParsingException(
            ParsingExceptionReason.TYPE_MISMATCH,
            "Value '$raw' of expression '$rawExpression' for key '$expressionKey' has wrong type", cause
        )

        private fun invalid(raw: Any) = ParsingException(
            ParsingExceptionReason.INVALID_VALUE,
            "Value '$raw' of expression '$rawExpression' for key '$expressionKey' is not valid"
        )

        override fun equals(other: Any?): Boolean =
            other is MutableExpression<*> && other.rawExpression == rawExpression

        override fun hashCode(): Int = rawExpression.hashCode()

        override fun toString(): String = rawExpression
    }

    companion object {
        @JvmStatic
        fun <T : Any> constant(value: T): Expression<T> = ConstantExpression(value)

        /** True for a string of the form "@{...}". */
        internal fun mayBeExpression(value: Any?): Boolean =
            value is String && value.length > 3 && value.startsWith("@{") && value.endsWith("}")
    }
}
