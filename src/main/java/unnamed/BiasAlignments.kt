package unnamed

import androidx.compose.ui.BiasAlignment

/** Compose's BiasAlignment: alignments by a bias from -1 (start) to 1 (end). */
object BiasAlignments {
    typealias Horizontal = BiasAlignment.Horizontal
}
