/*
 * Keeps one shared KeyedLambda around ContentLambda.instance for reuse.
 */
package unnamed

object ComposableLambdas {
    @JvmField
    val contentLambda = KeyedLambda(210148896, ContentLambda.instance, false)

    /**
     * The tracked KeyedLambda that the composition remembers at this point, holding [block]; a
     * new block replaces the old one and invalidates the scopes that ran it.
     */
    @JvmStatic
    fun rememberLambda(key: Int, block: Any?, composer: androidx.compose.runtime.a): KeyedLambda {
        var lambda = composer.u()
        if (lambda === androidx.compose.runtime.a.a_2.a) {
            lambda = KeyedLambda(key, block, true)
            composer.p(lambda)
        }
        lambda as KeyedLambda
        if (lambda.block != block) {
            val hadBlock = lambda.block != null
            lambda.block = block
            if (hadBlock) {
                lambda.lastScope?.invalidate()
                lambda.lastScope = null
                lambda.scopes?.let { scopes ->
                    scopes.forEach { it.invalidate() }
                    scopes.clear()
                }
            }
        }
        return lambda
    }
}
