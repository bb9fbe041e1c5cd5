package unnamed

import androidx.fragment.app.Fragment

/**
 * A group of Fragment's strict-mode violations (as TargetFragmentUsageViolation is) under the name
 * its subclasses extend, over the project's violation base.
 */
abstract class FragmentValueHolder(fragment: Fragment, message: String?) : FragmentStateException(fragment, message)
