package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

/** Gives an iterator over every descendant of [viewGroup], depth first, as core-ktx walks them. */
class ViewTreeIteratorFactory(private val viewGroup: ViewGroup) : () -> Iterator<View> {
    override fun invoke(): Iterator<View> = viewGroup.descendants.iterator()
}
