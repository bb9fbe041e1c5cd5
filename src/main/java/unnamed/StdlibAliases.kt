/*
 * kotlin-stdlib types under the shrunk names the compiled files use.
 */
package unnamed

typealias sh5<T> = kotlin.sequences.Sequence<T>
