/*
 * A two-argument lambda that draws nothing; it only calls composer.B() when composer.o returns
 * false.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ContentLambda(arity: Int) :
    Lambda<Unit>(arity),
    Function2<androidx.compose.runtime.a, Int, Unit> {

    override fun invoke(
        composer: androidx.compose.runtime.a,
        changed: Int,
    ) {

        val changed0: Int = changed and 1
        // The mask is applied before the comparison; changed=6 gives 2, so forceSkipping is false.
        val forceSkipping: Boolean = changed and 3 != 0b0010
        val shouldExecute: Boolean = composer.o(changed0, forceSkipping)

        if (!shouldExecute) {
            composer.B()
        }
    }

    companion object {

        @JvmField
        val instance = ContentLambda(2)
    }
}
