// Stand-in for DivKit's parsing API (DivKit is not served by any registry), written from its callers in unnamed/.
package com.yandex.div.internal.parser

fun interface ListValidator<T> {
    fun isValid(list: List<T>): Boolean
}
