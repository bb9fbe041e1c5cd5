/*
 * Adapts a function reference: it unpacks the composer and changed, calls invokeWith1 on a
 * receiver that must be a ComposableLambdaImpl, discards the result and returns Unit.
 */
package unnamed

class ComposableLambdaReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : AdaptedReference(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.a
        val changed = (p2 as Number).toInt()
        (receiver as ComposableLambdaImpl).invokeWith1(changed, composer)
        return Unit
    }
}
