/*
 * Declares formatting of a typed value into a string under the given options.
 */
package unnamed

interface ValueFormatter<T> {
    fun format(value: T, options: FormatOptions): String
}
