/*
 * One untracked composable lambda around EmptyContentLambda; it renders nothing.
 */
package unnamed

import androidx.compose.runtime.internal.composableLambdaInstance

object ScreenLambdaHolder { val screenLambda = composableLambdaInstance(-1092249270, false, EmptyContentLambda) }
