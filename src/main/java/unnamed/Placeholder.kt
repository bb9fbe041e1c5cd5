/*
 * Declares an empty generic class with no members or behavior.
 */
package unnamed

class Placeholder<T>
