/*
 * Abstract runtime exception that carries the Fragment involved and an optional message.
 */
package unnamed

import androidx.fragment.app.Fragment

abstract class FragmentStateException(

    val fragment: Fragment,

    message: String?

) : RuntimeException(message)
