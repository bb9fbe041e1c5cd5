// Stand-in for DivKit's parsing API (DivKit is not served by any registry), written from its callers in unnamed/.
package com.yandex.div.internal.parser

/** Tells whether a (converted) JSON value has the type T a property expects. */
interface TypeHelper<T : Any> {
    fun isTypeValid(value: Any): Boolean

    companion object {
        /**
         * A helper whose type check is [predicate]; a result other than true means the wrong type.
         * No reader asks for [default].
         */
        @JvmStatic
        fun <T : Any> from(default: T, predicate: (Any) -> Any?): TypeHelper<T> = object : TypeHelper<T> {
            override fun isTypeValid(value: Any): Boolean = predicate(value) == true
        }
    }
}

@JvmField
val TYPE_HELPER_INT: TypeHelper<Long> = TypeHelper.from(0L) { it is Long }

@JvmField
val TYPE_HELPER_DOUBLE: TypeHelper<Double> = TypeHelper.from(0.0) { it is Double }

@JvmField
val TYPE_HELPER_STRING: TypeHelper<String> = TypeHelper.from("") { it is String }

@JvmField
val TYPE_HELPER_BOOLEAN: TypeHelper<Boolean> = TypeHelper.from(false) { it is Boolean }
