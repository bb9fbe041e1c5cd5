/*
 * Shared layout params with wrap-content width and height.
 */
package unnamed

import android.view.ViewGroup

val WrapContentParams: ViewGroup.LayoutParams =
    ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
