/*
 * Lazily yields this view first, then, for a ViewGroup, every view its tree iterator produces.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

val View.allViews: Sequence<View>
    get() = sequence {
        yield(this@allViews)

        if (this@allViews is ViewGroup) {
            yieldAll(IteratorSequence(ViewTreeIteratorFactory(this@allViews)))
        }
    }
