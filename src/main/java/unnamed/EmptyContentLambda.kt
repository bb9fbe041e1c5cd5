/*
 * A composable content block for ContentScope that ignores its arguments and emits nothing.
 */
package unnamed

import androidx.compose.runtime.Composer

object EmptyContentLambda : Function3<ContentScope, Composer, Int, Unit> {
    override fun invoke(p1: ContentScope, p2: Composer, p3: Int) { }
}
