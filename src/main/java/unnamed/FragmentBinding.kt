/*
 * Fragment binding that adds nothing to BaseFragmentBinding beyond its constructor.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentBinding(_context: Fragment, _viewId: String) : BaseFragmentBinding(_context, _viewId) {
}
