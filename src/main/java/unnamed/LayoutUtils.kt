package unnamed

import androidx.compose.ui.layout.LayoutCoordinates

/** The lookahead helpers the coordinates wrapper calls, and the passage between its coordinates and Compose's. */
object LayoutUtils {
    /** The root lookahead delegate of [delegate]'s layout tree (rootLookaheadDelegate). */
    fun rootDelegate(delegate: DelegateNode): DelegateNode = DelegateNode(NodeInternals.rootLookaheadDelegate(delegate.delegate))

    /** The Compose coordinates that [coordinates] stand for. */
    fun layoutCoordinates(coordinates: Coordinates): LayoutCoordinates = when (coordinates) {
        is LayoutCoordinator -> coordinates.coordinator as LayoutCoordinates
        is LayoutCoordinatesWrapper -> NodeInternals.lookaheadLayoutCoordinates(coordinates.coordinates.delegate)
        else -> throw IllegalArgumentException("Unknown coordinates $coordinates")
    }

    /** Compose's node or lookahead coordinates as Coordinates. */
    fun coordinates(coordinates: LayoutCoordinates): Coordinates {
        val delegate = NodeInternals.lookaheadDelegateOf(coordinates)
        return when {
            delegate != null -> LayoutCoordinatesWrapper(DelegateNode(delegate))
            NodeInternals.isNodeCoordinator(coordinates) -> LayoutCoordinator(coordinates)
            else -> throw IllegalArgumentException("Unknown coordinates $coordinates")
        }
    }
}
