/*
 * Produces a value of type T from a ResolveContext, and can be written as a lambda.
 */
package unnamed

public fun interface Resolver<out T> {
    public fun resolve(context: ResolveContext): T
}
