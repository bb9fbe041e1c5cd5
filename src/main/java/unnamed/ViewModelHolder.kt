package unnamed

import androidx.compose.runtime.State

/** Holds a text value as Compose state; SupplierTask turns it into a TextValue. */
class ViewModelHolder(@JvmField val valueState: State<String?>)
