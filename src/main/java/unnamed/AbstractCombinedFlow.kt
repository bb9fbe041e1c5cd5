/*
 * Wraps a flow with a mapper; upstream skips any wrapping AbstractCombinedFlow to reach the
 * innermost flow.
 */
package unnamed

@f71
public abstract class AbstractCombinedFlow<B : ht0.a, E : B>(flow: ht0.b<B>, mapper: dq2<in ht0.a, out E>) :
    ht0.b<E> {

    @Suppress("UNCHECKED_CAST")
    val mapper: dq2<ht0.a, E> = mapper as dq2<ht0.a, E>

    val upstream: ht0.b<*> = (flow as? AbstractCombinedFlow<*, *>)?.upstream ?: flow

}
