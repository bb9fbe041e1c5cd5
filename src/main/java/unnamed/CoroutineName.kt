/*
 * Coroutine context element that carries a name, stored under its companion Key so a context holds
 * at most one such element.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

public class CoroutineName(
    /**
     * User-defined coroutine name.
     */
    @JvmField
    public val name: String
) : AbstractCoroutineContextElement(Key) {
    /**
     * Key for [CoroutineName] instance in the coroutine context.
     */
    public companion object Key : CoroutineContext.Key<CoroutineName>

    /**
     * Equality and hashCode use the name alone, so two elements with the same name compare equal
     * and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoroutineName) return false
        return name == other.name
    }

    override fun hashCode(): Int = name.hashCode()

    /**
     * Returns a string representation of the object.
     */
    override fun toString(): String = "CoroutineName($name)"
}
