// Stand-in for DivKit's parsing API (DivKit is not served by any registry), written from its callers in unnamed/.
package com.yandex.div.internal.template

/**
 * One property of a template (see JsonFieldParser and JsonFieldResolver): a [Value] the template
 * gives, a [Reference] naming the key of the data to take the value from, or nothing ([Null]), for
 * which the data's own key is read.
 */
sealed class Field<out T> {

    class Null<T> : Field<T>()

    class Value<T>(@JvmField val value: T) : Field<T>()

    class Reference<T>(@JvmField val reference: String) : Field<T>()
}
