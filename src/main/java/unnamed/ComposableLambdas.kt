/*
 * Keeps one shared KeyedLambda around ContentLambda.instance for reuse.
 */
package unnamed

object ComposableLambdas {
    @JvmField
    val contentLambda = KeyedLambda(210148896, ContentLambda.instance, false)
}
