package unnamed

import androidx.compose.ui.node.ModifierNodeElement

/** A modifier element that creates and updates its modifier node (Compose's ModifierNodeElement). */
typealias NodeElement<N> = ModifierNodeElement<N>
