package unnamed

/** The receiver of a button's content in compiled form (a RowScope). */
interface ComposeScope : androidx.compose.foundation.layout.RowScope
