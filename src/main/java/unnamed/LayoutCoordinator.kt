package unnamed

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.Modifier

/**
 * A layout's node coordinator (Compose's NodeCoordinator, internal to Kotlin callers): its
 * LayoutCoordinates calls go to the real coordinator, its internal ones through NodeInternals.
 */
class LayoutCoordinator(@JvmField val coordinator: Any) : Coordinates {
    private val real: LayoutCoordinates get() = coordinator as LayoutCoordinates

    /** The layout node the coordinator measures (LayoutNode, held as Any). */
    class Node(@JvmField val node: Any) {
        /** The node's modifier chain. */
        val nodes: Chain get() = Chain(node)
    }

    /** A layout node's modifier chain (NodeChain): its outermost coordinator. */
    class Chain(@JvmField val node: Any) {
        val outerCoordinator: LayoutCoordinator get() = LayoutCoordinator(NodeInternals.outerCoordinator(node))
    }

    val layoutNode: Node get() = Node(NodeInternals.layoutNode(coordinator))

    val wrappedBy: LayoutCoordinator? get() = NodeInternals.wrappedBy(coordinator)?.let { LayoutCoordinator(it) }

    fun lookaheadDelegate(): DelegateNode? = NodeInternals.lookaheadDelegate(coordinator)?.let { DelegateNode(it) }

    /** The last modifier node of the coordinator. */
    fun tail(): Modifier.Node = NodeInternals.tail(coordinator)

    fun onCoordinatesUsed() = NodeInternals.onCoordinatesUsed(coordinator)

    fun findCommonAncestor(other: LayoutCoordinator): LayoutCoordinator =
        LayoutCoordinator(NodeInternals.findCommonAncestor(coordinator, other.coordinator))

    override val parentLayoutCoordinates: Coordinates?
        get() = real.parentLayoutCoordinates?.let { LayoutUtils.coordinates(it) }

    override val isAttached: Boolean get() = real.isAttached

    override val packedSize: Long get() = real.size.let { IntOffsets.pack(it.width, it.height) }

    override fun relativePositionOf(sourceCoordinates: Coordinates, relativeToSource: Long): Long =
        localPositionOf(sourceCoordinates, relativeToSource)

    override fun localPositionOf(sourceCoordinates: Coordinates, relativeToSource: Long): Long =
        Offsets.pack(real.localPositionOf(LayoutUtils.layoutCoordinates(sourceCoordinates), Offsets.unpack(relativeToSource)))

    override fun localBoundingBoxOf(sourceCoordinates: Coordinates, clipBounds: Boolean): Bounds =
        NodeInternals.localBoundingBoxOf(coordinator, LayoutUtils.layoutCoordinates(sourceCoordinates), clipBounds)

    override fun localToRoot(relativeToLocal: Long): Long = Offsets.pack(real.localToRoot(Offsets.unpack(relativeToLocal)))

    override fun windowToLocal(relativeToWindow: Long): Long =
        Offsets.pack(real.windowToLocal(Offsets.unpack(relativeToWindow)))

    override fun equals(other: Any?): Boolean = other is LayoutCoordinator && other.coordinator === coordinator
    override fun hashCode(): Int = System.identityHashCode(coordinator)
}
