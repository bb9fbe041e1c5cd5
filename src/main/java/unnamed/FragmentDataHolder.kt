/*
 * Binds a FragmentValueHolder to a fragment and prefix, adding no behavior.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentDataHolder(fragment: Fragment, prefix: String) : FragmentValueHolder(fragment, prefix)
